/*
 * Shows a full-screen splash ad before handing off to the Unity player activity. onCreate builds a
 * gray FrameLayout and passes it to startSplash. startSplash checks the network, has initSplash
 * store the screen size, ad client and ad slot in static fields, then requests an ad and adds its
 * view to the layout. Each error, timeout, skip or end of the ad clears the layout and calls jump.
 * jump relies on the static mactivity that startSplash sets.
 */
package com.bytedance.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.unity3d.player.UnityPlayerActivity;

public class SplashAD extends Activity {
    /**
     * Set by startSplash before any jump; jump reads it to start the next activity and finish this
     * one.
     */
    private static Activity mactivity=null;
    private static TTAdNative mTTAdNative;
    /**
     * Screen size in pixels, filled by initSplash and passed as the accepted ad image size.
     */
    private static int width,height;
    private static AdSlot adSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout mSplashLayout = new FrameLayout(this);
        mSplashLayout.setBackgroundColor(Color.GRAY);
        setContentView(mSplashLayout);//设置当前页面内容为用于播放开屏广告的FrameLayout
        String splashCodeID="YOUR_SPLASH_CODE_ID";
        startSplash(this,mSplashLayout,splashCodeID);
    }

    //验证是否可以连接网络
    private static boolean checknet(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network entry exists; a null result counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo!=null)
            return true;
        else
            return false;
    }

    //开机开屏
    public static void startSplash(Activity activity,FrameLayout mSplashLayout,String codeId){
        // Without an activity, a network or a frame, no ad loads; with an activity, it jumps on.
        if(activity!=null&&checknet(activity)&&mSplashLayout!=null){
            mactivity=activity;
            initSplash(activity,codeId,mSplashLayout);//初始化ad
            // Uses the mTTAdNative and adSlot that initSplash just stored, so the init call has to
            // come before the load.
            mTTAdNative.loadSplashAd(
                    adSlot,
                    new TTAdNative.SplashAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            Log.i("zzz===","onError: "+i+s);
                            mSplashLayout.removeAllViews();//移除所有视图
                            jump();//跳转页面
                        }

                        @Override
                        public void onTimeout() {
                            mSplashLayout.removeAllViews();
                            jump();
                        }

                        @Override
                        public void onSplashAdLoad(TTSplashAd ad) {
                            // A null ad returns without calling jump, leaving the gray layout on
                            // screen.
                            if(ad==null)
                                return;
                            View mSplashView = ad.getSplashView();
                            // Clears earlier children so only the ad view fills the frame.
                            mSplashLayout.removeAllViews();
                            mSplashLayout.addView(mSplashView);
                            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                // Clicks are ignored here; only a skip or the ad running out moves
                                // on.
                                @Override
                                public void onAdClicked(View view, int i) {
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                    Log.i("zzz====", "onAdShow: ");
                                }

                                @Override
                                public void onAdSkip() {
                                    mSplashLayout.removeAllViews();
                                    jump();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    mSplashLayout.removeAllViews();
                                    jump();
                                }
                            });
                        }
                    },3000);
        }
        else{
            Log.e("zzz====","activity=null或没有网络连接或splash=null");
            if(activity!=null){
                // jump reads this static field, so it has to be set even when no ad loads.
                mactivity=activity;
                jump();
            }
        }
    }

    /**
     * Stores results only when the activity exists, the code id is non-null and non-empty, and a
     * network is present; otherwise the static fields keep earlier values or stay null.
     */
    private static void initSplash(Activity activity,String codeId,FrameLayout mSplashLayout){
        if(activity!=null&&codeId!=null&&checknet(activity)&&!codeId.isEmpty()){
            WindowManager wm =(WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
            //获取屏幕的宽和高
            DisplayMetrics outMetrics = new DisplayMetrics();
            // For example, a 1080 by 2340 pixel display gives width 1080 and height 2340, which
            // setImageAcceptedSize then receives.
            wm.getDefaultDisplay().getMetrics(outMetrics);
            width=outMetrics.widthPixels;//得到屏幕宽度
            height=outMetrics.heightPixels;//得到屏幕高度
            mSplashLayout.setVisibility(View.VISIBLE);

            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // The permission request runs before createAdNative builds the loader from this
            // activity.
            ttAdManager.requestPermissionIfNecessary(activity);
            mTTAdNative = ttAdManager.createAdNative(activity);//初始化广告
            //广告基础设置
            adSlot=new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(width,height)
                    .setSupportDeepLink(true)
                    .build();
        }
    }

    public static void jump(){
        Intent intent = new Intent(mactivity, UnityPlayerActivity.class);
        mactivity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        mactivity.finish();
    }
}
