/*
 * Declares user storage: fetch by reference id or by folder, save through either of two methods,
 * and build a ProfileDto from a UserBo.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.dto.ProfileDto;

import java.util.List;

public interface UserSource {

    ProfileDto getUserProfileDetails(UserBo userBo);

    List<UserBo> retrieveUsersByFolder(int folderId);

    UserBo getUserByReferenceId(int userReference);

    void saveUser(UserBo user);

    void save(UserBo userBo);
}
