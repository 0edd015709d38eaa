/*
 * Gives models a string type tag; PdfUploadStatusBo returns "PBO".
 */
package com.hh.rnhealthhub.data.bo;

public interface ICommonModel {

  public String getType();
}
