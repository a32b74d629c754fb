package com.pelvador.pt.model.dynamic.bean;

/**
 * Reply of a follow action, handed to DynamicUserView.GZCallBack; data.isFollow is copied to every
 * row of the same user.
 */
public class FollowUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isFollow;

        public int getIsFollow() {
            return isFollow;
        }
    }
}
