/*
 * Sends contact actions (add, accept, refuse or delete a friend, add to or remove from the
 * blacklist) to the server through one shared method, Op. Each helper only fixes the action string
 * and passes it with the user id to the API's contactAction call. Op applies the shared result and
 * scheduler transformers, then shows toasts and calls the optional listener after success.
 */
package com.pelvador.pt.model.chat;

import android.app.Activity;

import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.Optional;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.RxTransformer;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;

public class OpContactUtils {

    ///添加好友
    public void addFriend(Activity context, int userId, IContactListener contactListener){
        Op("addFriend", context, userId, contactListener);
    }

    /**
     * func is sent as the action name and also decides the toast behaviour in onSuccess;
     * contactListener may be null.
     */
    public static void Op(String func, Activity context, int userId,
                          IContactListener contactListener) {

        //noinspection unchecked
        Api.getApiService().contactAction(func, userId,  "demo_client")
                .compose(RxTransformer.handle_result())
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallbackWithProgress<Optional<Object>>(context, true) {
                    @Override
                    public void onSuccess(Optional<Object> baseResponse) {
                        // Only addBlacklist and deleteFriend succeed silently; every other action,
                        // including agreeAddFriend and deleteBlacklist, shows the same fixed
                        // toast.
                        if (!func.equals("addBlacklist") && !func.equals("deleteFriend")) {
                            ToastUtil.showToast("申请已发送");
                        }
                        // The listener runs only on success; a failure only shows the server
                        // message and never calls it.
                        if (contactListener != null) {
                            contactListener.call();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //同意添加好友
    public static void agreeAddFriend(Activity context, int userId,  OpContactUtils.IContactListener contactListener) {
        OpContactUtils.Op("agreeAddFriend", context, userId, contactListener);
    }

    //拒绝添加好友
    public static void refuseAddFriend(Activity context, int userId,  OpContactUtils.IContactListener contactListener) {
        OpContactUtils.Op("refuseAddFriend", context, userId,  contactListener);
    }

    //删除好友
    public static void deleteFriend(Activity context, int userId, IContactListener contactListener) {
        OpContactUtils.Op("deleteFriend", context, userId, contactListener);
    }

    //加入黑名单
    public static void addBlacklist(Activity context, int userId, IContactListener contactListener) {
        OpContactUtils.Op("addBlacklist", context, userId, contactListener);
    }

    //从黑名单中移除
    public static void deleteBlacklist(Activity context, int userId, IContactListener contactListener) {
        OpContactUtils.Op("deleteBlacklist", context, userId, contactListener);
    }

    public interface IContactListener {
        void call();
    }
}
