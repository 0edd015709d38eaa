/*
 * Declares the Retrofit HTTP calls the SDK makes. Each method takes its full endpoint as a @Url
 * argument instead of a fixed path, so callers choose the host and route. Each returns an
 * unexecuted Call that the caller must enqueue or execute.
 */
package com.galsavik.minisdk;

import com.galsavik.minisdk.configdatamodel.SuccessResponse;
import com.galsavik.minisdk.configdatamodel.TokenAuthPostModel;
import com.galsavik.minisdk.configdatamodel.VerifyTokenResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface JioMeetLiteSdkApiService {

    /**
     * The token goes into the Authorization header exactly as given, so any scheme prefix must
     * already be part of the string.
     */
    @Headers("content-type:application/json")
    @POST
    public Call<VerifyTokenResponse> createWatchPartyRoom(@Url String url,
                                                          @Header("Authorization") String token, @Body TokenAuthPostModel body);

    @Headers("content-type:application/json")
    @POST
    public Call<SuccessResponse> sendLogs(@Url String url,
                                          @Header("Authorization") String token, @Body JSONObject body);


    /**
     * The file part carries its own name and content type, because the method sets no content-type
     * header.
     */
    @Multipart
    @POST
    public Call<ResponseBody> uploadImage(@Url String url, @Part MultipartBody.Part file);


    @POST
    public Call<ResponseBody> shareApi(@Url String url, @HeaderMap HashMap<String, Object> hashMap,
                                              @Body HashMap<String, Object> body);
}
