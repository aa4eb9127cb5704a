/*
 * Runs the Honor joint login on top of a logo screen and, once it succeeds, moves on to the Unity
 * game activity. onCreate shows the logo layout and calls Init. On success the response keys are
 * read, a toast is shown, and after a 3000 ms delay UnityPlayerActivity starts and this activity
 * finishes. On failure GetPlayeridFailed shows a dialog that cannot be cancelled: its retry button
 * calls initHororUnionSDK, a second login path with fewer parameters and the same delayed
 * hand-off, and its exit button ends the process.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.hihonor.gamecenter.fallback.init.AntiAddictionCallback;
import com.hihonor.gamecenter.gcjointsdk.APICallback;
import com.hihonor.gamecenter.gcjointsdk.sdk.AppParams;
import com.hihonor.gamecenter.gcjointsdk.sdk.GCJointSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadSoActivity extends Activity {

    public String TAG = "zzzzzzzzzzzzzzzz";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this call comes first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The theme is set before setContentView so that it applies to the inflated logo layout.
        setTheme(R.style.AppTheme_NoStatusBar);
        setContentView(R.layout.logo);
        Log.e(TAG, "onCreate: LoadSoActivity");
        Init();

    }
    /**
     * First login attempt. The getString calls only check that each key is present: a missing key
     * throws JSONException, which is logged, and the game is still entered.
     */
    public void Init() {
        GCJointSdk.init(new AppParams.Builder()
                .setAppId(Constant.Honor_AppID)
                .setCpId("")
                        .setNeedProfile(true)
                .setSanBoxToken("abc666")
                .setAntiAddictionCallback(new AntiAddictionCallback() {
                            @Override
                            public void onExit() {
                            }
                        }
                )
                .build(), new APICallback() {
            @Override
            public void onSuccess(String responseMsg) {
                JSONObject response;
                try {
                    response = new JSONObject(responseMsg);
                    response.getString( "openid");
                    response.getString("unionId");
                    response.getString( "token");
                    response.getString( "isAdult");
                    response.getString( "displayName");
                    response.getString("headPictureURL");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "onSuccess: ");
                Toast.makeText(getApplication(), "登录成功", Toast.LENGTH_SHORT).show();


                //延时3秒后进入游戏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent	= new Intent(LoadSoActivity.this,UnityPlayerActivity.class);
                        // Finishing after startActivity takes the logo screen off the back stack,
                        // so Back from the game does not return to it.
                        startActivity(intent);
                        finish();
                    }
                }, 3000);

            }
            @Override
            public void onFailure(int resultCode, String responseMsg) {
                // Both failure paths build the dialog message as responseMsg, then ":", then the
                // code; for example "err" with code 5 gives "err:5".
                GetPlayeridFailed(responseMsg + ":" + resultCode);
                Log.e(TAG, "登录失败 , onFailure: " + responseMsg + ":" + resultCode);
            }
        });
    }
    /**
     * Retry login, started from the dialog. It differs from Init in that only the app id and
     * anti-addiction callback are set, and each key is read in its own try, so a missing token
     * does not skip the openid and unionId reads.
     */
    public void initHororUnionSDK() {
        String mAppId = Constant.Honor_AppID;
        GCJointSdk.init(new AppParams.Builder()
                .setAppId(mAppId)
                .setAntiAddictionCallback(new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                    }
                })
                .build(), new APICallback() {
            @Override
            public void onSuccess(String responseMsg) {
                // If parsing fails, response stays empty, so each getString below is logged as a
                // missing key.
                JSONObject response = new JSONObject();
                try{
                    response = new JSONObject(responseMsg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try{
                    response.getString("token");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try{
                    response.getString("openid");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try{
                    response.getString("unionId");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                //延时3秒后进入游戏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike Init, this path logs on success and shows no toast before the
                        // hand-off.
                        Log.e(TAG, "run: 登录成功"  );
                        Intent intent	= new Intent(LoadSoActivity.this,UnityPlayerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 3000);
            }
            @Override
            public void onFailure(int resultCode, String responseMsg) {
                // A failed retry reopens the same dialog, so the user can keep retrying until a
                // login succeeds or they choose exit.
                GetPlayeridFailed(responseMsg + ":" + resultCode);
                Log.e(TAG, "run: 登录失败 , " + responseMsg + ":" + resultCode  );
            }
        });

    }

    public void GetPlayeridFailed(String failedstring) {
        // Uses the activity as context, so the dialog shows over the logo screen.
        new AlertDialog.Builder(this)
                .setTitle("登陆失败")
                .setMessage("登录失败，请尝试重新登陆" + failedstring)//设置显示的内容
                .setCancelable(false)//返回键不能关闭对话框
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {//添加重新登录按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//重新登录按钮的响应事件
                        initHororUnionSDK();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {//添加退出按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // finish alone would only close this activity; System.exit(0) then ends
                        // the whole process, including the SDKs set up when the application
                        // started.
                        System.exit(0);
                    }
                });
            }
        }).create().show();

    }


}
