/*
 * Splash screen that shows the app version, starts StartService, records a start time in AppState
 * and shows a custom start image for one distribution channel read from manifest metadata. After
 * two seconds it opens MainActivity and closes itself.
 */
package com.jalsavex.zhiwu.main.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavex.lib_core.mvp.view.BaseActivity;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.main.mvp.view.server.StartService;

import app.tv.base.config.AppState;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initData() {
        // Stays empty if the package lookup fails.
        String umengChannel = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException nnfe_Obj) {
            nnfe_Obj.printStackTrace();
        }

        // Maps four channel names to 0 to 3, and any other name leaves -1; only 0 changes
        // behaviour below.
        int num = -1;
        switch (umengChannel){
            case "dangbei":
                num = 0;
                break;
            case "shafa":
                num = 1;
                break;
            case "qipo":
                num = 2;
                break;
            case "xiaoyin":
                num = 3;
                break;
        }
        //当贝渠道使用自定义的开机启动图片
        if (num == 0){
            Glide.with(getApplicationContext()).load(R.mipmap.dangbei).into((ImageView) findViewById(R.id.iv_start));
        }

        // After 2000 ms a second timer with zero delay opens MainActivity and finishes this
        // screen, so the splash lasts about two seconds regardless of what StartService is doing.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                },0);


            }
        }, 2000);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setTheme(R.style.AppTheme_main);//使用需要的theme
        // StartService requests the user token if none is stored, and the remote config.
        startService(new Intent(this, StartService.class));

        //版本号
        TextView tv_version = findViewById(R.id.tv_version);
        Context context = getApplicationContext();
        String versionName;
        try {
            versionName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            // On failure the label reads just "v".
            versionName = "";
        }
        tv_version.setText("v" + versionName);

        // Stores the current time, in milliseconds since the epoch, in the shared
        // AppState.startTime field.
        AppState.startTime = System.currentTimeMillis();
    }

    @Override
    public void initPresenter() {
    }
}
