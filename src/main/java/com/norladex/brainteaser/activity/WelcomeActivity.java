/*
 * Runs the launch screen: it inflates the welcome layout, seeds the local question table from a
 * bundled JSON asset when that table is empty, and then either schedules the next step or asks for
 * privacy consent. Seeding reads the asset into a string in initData and hands it to parseAndSave,
 * which parses it on an io thread through JsonListSource and writes the resulting ListBean list on
 * the main thread. Consent is kept as the "private_agree" flag in the "app" preferences; when set,
 * a WelcomeDelayedTask is posted after 500 ms, otherwise a PrivacyDialog with its listener is
 * shown.
 */
package com.norladex.brainteaser.activity;

import app.brainteaser.core.db.DbManager;
import app.brainteaser.core.dialog.PrivacyDialog;
import app.brainteaser.core.presenter.BasePresenter;
import app.brainteaser.core.presenter.observer.BaseObserver;
import app.brainteaser.core.welcome.JsonListSource;
import app.brainteaser.core.welcome.PrivacyDialogListener;
import app.brainteaser.core.welcome.WelcomeDelayedTask;
import app.common.ui.util.UiUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.base.BaseActivity;
import com.norladex.brainteaser.bean.ListBean;
import com.norladex.brainteaser.databinding.ActivityWelcomeBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Objects;

public class WelcomeActivity extends BaseActivity<BasePresenter> {

    public static final int DEFAULT_CODE = 0;

    public ActivityWelcomeBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

        // Loads every stored question only to test for emptiness; the asset is imported only while
        // the table holds no rows.
        List<ListBean> listBeans = DbManager.getDaoSession().getListBeanDao().queryBuilder().list();
        if(listBeans.size()==0) {
            String json = null;
            // try-with-resources closes the asset stream; each line is re-joined with a newline,
            // so lines "a" and "b" become "a\nb\n".
            try (InputStream is = getAssets().open("file.json")) {
                InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                json = sb.toString();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                UiUtils.showMessage(WelcomeActivity.this, e.getMessage());

            } catch (IOException e) {
                e.printStackTrace();
                UiUtils.showMessage(WelcomeActivity.this, e.getMessage());
            }

            // If reading failed, json is still null and parseAndSave returns without doing
            // anything; exceptions thrown while subscribing are only printed.
            try {
                parseAndSave(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void initViews() {

        UiUtils.prepareWindow(this);

        UiUtils.applyStatusBarStyle(this);
    }

    @Override
    public void initLayout() {

        // When the launch only brings an existing task to the front, the activity closes at once
        // without building any view.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        Objects.requireNonNull(rootView, "rootView");
        // The root FrameLayout doubles as the container, which is the view the delayed task is
        // posted on.
        this.binding = new ActivityWelcomeBinding((FrameLayout) rootView, (FrameLayout) rootView);

        setContentView(binding.getRoot());

        // Opens the database session on a background thread; the returned session is discarded.
        AsyncTask.execute(DbManager::getDaoSession);

        boolean agreed = getSharedPreferences("app", MODE_PRIVATE).getBoolean("private_agree", false);

        if (agreed) {
            binding.container.postDelayed(new WelcomeDelayedTask(WelcomeActivity.this), 500L);
        } else {
            //弹出了对话框，显示了页面
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.listener = new PrivacyDialogListener(WelcomeActivity.this, dialog);
            dialog.show();
        }
    }


    /**
     * Parses body into question rows and stores them asynchronously. Null, empty or
     * whitespace-only input leaves observable null, so nothing is subscribed; text whose trimmed
     * form starts with { and ends with }, or starts with [ and ends with ], is parsed by
     * JsonListSource; anything else, such as "abc" or "{]", goes straight to onError and appears
     * as a toast with a fixed message.
     */
    public final void parseAndSave(String body) {
        Observable observable;
        if (body == null || body.length() == 0 || body.trim().length() == 0) {
            observable = null;
        } else {
            // only text wrapped in {} or [] is treated as JSON
            boolean isJson;
            if (!TextUtils.isEmpty(body)) {
                String trimmed = body.trim();
                isJson = (trimmed.startsWith("{") && trimmed.endsWith("}"))
                        || (trimmed.startsWith("[") && trimmed.endsWith("]"));
            } else {
                isJson = false;
            }
            if (isJson) {
                // Parsing runs on the io scheduler and results are delivered on the main thread,
                // so the database write in onNext happens on the main thread.
                observable = Observable.create(new JsonListSource(body.trim()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                observable = Observable.error(new Exception("\u4e0d\u662fJson\u6216Url\u683c\u5f0f"));
            }
        }
        if (observable != null) {
            observable.subscribe(new BaseObserver() {
                @Override
                @SuppressLint("DefaultLocale")
                public void onNext(Object o) {
                    List<ListBean> questions = (List<ListBean>) o;
                    // insertOrReplaceInTx writes the whole list in one transaction, replacing rows
                    // whose keys already exist instead of adding duplicates.
                    DbManager.getDaoSession().getListBeanDao().insertOrReplaceInTx(questions);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(WelcomeActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
