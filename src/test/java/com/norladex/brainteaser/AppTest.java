/*
 * Robolectric tests that start the app through its launcher intent and check the welcome flow, the
 * consent dialog, first-run seeding of four questions, the web page screen and collecting on the
 * main screen. Each test runs on a fresh application, so preferences and database start empty, and
 * App.onCreate resets the static DbManager. Background work is awaited by polling with the main
 * looper idled, and database reads go through a detached DAO so they see the stored rows.
 */
package com.norladex.brainteaser;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norladex.brainteaser.activity.*;
import com.norladex.brainteaser.adapter.TiKuAdapter.ItemViewHolder;
import com.norladex.brainteaser.adapter.ViewpagerAdapter;
import com.norladex.brainteaser.bean.ListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.brainteaser.core.db.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("app", 0);

    private WelcomeActivity launch(int flags) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).addFlags(flags);
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so the dialog or the delayed
        // task is already in place on return.
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls at most 300 times with 10 ms sleeps, about 3 s, idling the main looper each time
        // so results posted from other threads run; it returns quietly on timeout, so each test
        // asserts afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleMainLooper();
        }
    }

    private static ListBeanDao dao() {
        ListBeanDao dao = DbManager.getDaoSession().getListBeanDao();
        // Clears the session's identity scope so that load returns what the table holds now, not
        // an object cached from an earlier read.
        dao.detachAll();
        return dao;
    }

    @Test
    public void start() {
        assertTrue(launch(0).binding.getRoot().isShown() && getLatestDialog().isShowing());
    }

    @Test
    public void firstLaunchSeedsTheQuestionsOnce() throws Exception {
        launch(0);
        waitFor(() -> dao().count() == 4);
        ListBean first = dao().load(1L);
        first.setContent("改过");
        dao().update(first);
        launch(0);
        // Waits the full polling time so that a second seeding, if there were one, would have
        // finished before the counts are checked.
        waitFor(() -> false);
        assertEquals(4, dao().count());
        assertEquals("改过", dao().load(1L).getContent());
    }

    @Test
    public void parseShowsErrorsInAToast() throws Exception {
        WelcomeActivity welcome = launch(0);
        welcome.parseAndSave("hello");
        // Input that is neither JSON nor a URL is rejected at once with this toast.
        assertEquals("不是Json或Url格式", ShadowToast.getTextOfLatestToast());
        welcome.parseAndSave(" \n ");
        welcome.parseAndSave("{\"a\":1}");
        // The object input fails when JsonListSource builds a JSONArray and is reported later from
        // the background, so the test waits for the second toast.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONArray"));
    }

    @Test
    public void consentDialog() {
        WelcomeActivity welcome = launch(0);
        getLatestDialog().findViewById(R.id.refuse).performClick();
        assertTrue(welcome.isFinishing() && !getLatestDialog().isShowing());
        // Refusing stores nothing, so the next launch shows the dialog again.
        assertFalse(prefs.contains("private_agree"));
        welcome = launch(0);
        getLatestDialog().findViewById(R.id.agree).performClick();
        assertTrue(welcome.isFinishing() && !getLatestDialog().isShowing());
        assertTrue(prefs.getBoolean("private_agree", false));
        // With consent just given, the main screen starts at once, without the 500 ms wait.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentStoredOpensMainScreenAfter500ms() {
        prefs.edit().putBoolean("private_agree", true).commit();
        WelcomeActivity welcome = launch(0);
        // Boundary check: at 499 ms nothing has started, and one more millisecond starts the main
        // screen.
        idleMainLooper(499, MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idleMainLooper(1, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        // A launch that only brings an existing task forward closes the new welcome screen
        // immediately.
        assertTrue(launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).isFinishing());
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        WelcomeActivity welcome = launch(0);
        getLatestDialog().findViewById(R.id.policy).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        assertEquals("file:///android_asset/privacy.html", intent.getStringExtra("url"));
    }

    @Test
    public void webPage() throws Exception {
        Intent intent = new Intent().putExtra("url", "file:///a").putExtra("title", "A");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("A", page.binding.title.getText().toString());
        WebView view = page.binding.webView;
        ShadowWebView web = shadowOf(view);
        web.getWebViewClient().shouldOverrideUrlLoading(view, "file:///b");
        assertEquals("file:///b", web.getLastLoadedUrl());
        SwipeRefreshLayout refresh = page.binding.refreshLayout;
        // The refresh listener has no getter, so it is read from the private field to trigger a
        // pull-to-refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals("file:///a", web.getLastLoadedUrl());
        refresh.setRefreshing(true);
        web.getWebChromeClient().onProgressChanged(view, 99);
        assertTrue(refresh.isRefreshing());
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertFalse(refresh.isRefreshing());
        web.setCanGoBack(true);
        page.binding.back.performClick();
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        // Both the on-screen back button and the back key went back in history, giving two calls.
        assertEquals(2, web.getGoBackInvocations());
        web.setCanGoBack(false);
        page.binding.back.performClick();
        // With no history left, the back button closes the page.
        assertTrue(page.isFinishing());
    }

    private static ItemViewHolder row(MainActivity main, int page, int position) {
        // Runs pending layout and adapter updates first; the holder is null when that position has
        // no laid-out row.
        idleMainLooper();
        RecyclerView list = ((ViewpagerAdapter) main.viewPager.getAdapter()).fragments.get(page).requireView().findViewById(R.id.list);
        return (ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static int icon(ItemViewHolder row) {
        // Returns the resource id the drawable came from, so icons are compared as R.drawable
        // values.
        return shadowOf(row.collectIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenListsAndCollectsQuestions() throws Exception {
        launch(0);
        waitFor(() -> dao().count() == 4);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ItemViewHolder second = row(main, 0, 1);
        // Page 0 lists all four seeded questions; the second one is checked by its content and
        // answer.
        assertEquals(4, second.getBindingAdapter().getItemCount());
        assertEquals("什么东西有头无脚？", second.content.getText().toString());
        assertEquals("砖头", second.answer.getText().toString());
        assertEquals(R.drawable.ic_uncollect, icon(second));
        second.collectIcon.performClick();
        assertEquals(R.drawable.ic_collect, icon(row(main, 0, 1)));
        assertTrue(dao().load(2L).getCollect());
        // A new MainActivity reads the flag from the database, which shows the click was saved and
        // not only drawn.
        assertEquals(R.drawable.ic_collect, icon(row(Robolectric.setupActivity(MainActivity.class), 0, 1)));
        main.viewPager.setCurrentItem(1);
        // The collected page holds one row, so position 1 is empty.
        assertNull(row(main, 1, 1));
        ItemViewHolder collected = row(main, 1, 0);
        assertEquals("砖头", collected.answer.getText().toString());
        collected.collectIcon.performClick();
        // Clicking on the collected page un-collects the question and removes its row.
        assertNull(row(main, 1, 0));
        assertFalse(dao().load(2L).getCollect());
    }
}
