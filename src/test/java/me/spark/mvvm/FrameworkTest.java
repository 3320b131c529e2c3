package me.spark.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /** Registers in onCreate and leaves in onDestroy, as the app's view models do. */
    public static class ListeningViewModel extends BaseViewModel {
        final List<EventBean> events = new ArrayList<>();

        public ListeningViewModel(Application application) {
            super(application);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            EventBusUtils.register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBusUtils.unRegister(this);
        }

        @Subscribe
        public void onEvent(EventBean bean) {
            events.add(bean);
        }
    }

    private ListeningViewModel startedViewModel(LifecycleRegistry[] registry) {
        ListeningViewModel viewModel = new ListeningViewModel(RuntimeEnvironment.getApplication());
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].addObserver(viewModel);
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        return viewModel;
    }

    @Test
    public void viewModelHearsEventsFromCreateUntilDestroy() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        ListeningViewModel viewModel = startedViewModel(registry);
        EventBusUtils.postSuccessEvent("getApiToken", "success", "token");
        assertEquals(1, viewModel.events.size());
        assertTrue(viewModel.events.get(0).isStatue());
        assertEquals("token", viewModel.events.get(0).getObject());

        registry[0].setCurrentState(Lifecycle.State.DESTROYED);
        EventBusUtils.postSuccessEvent("getApiToken", "success", "token");
        assertEquals(1, viewModel.events.size());
    }

    @Test
    public void errorEventsCarryOriginTypeAndMessage() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        ListeningViewModel viewModel = startedViewModel(registry);
        BaseHttpClient client = new BaseHttpClient() { };
        client.postError("uploadVideo", new ApiException(new IOException("timeout"), -1), 3);
        client.postException("passLogin", new IllegalStateException("bad json"));
        EventBusUtils.postErrorEvent("sendVerification", "验证码错误");

        EventBean upload = viewModel.events.get(0);
        assertEquals("uploadVideo", upload.getOrigin());
        assertEquals(3, upload.getType());
        assertEquals("timeout", upload.getMessage());
        assertFalse(upload.isStatue());
        assertEquals("passLogin", viewModel.events.get(1).getOrigin());
        assertEquals(0, viewModel.events.get(1).getType());
        assertEquals("bad json", viewModel.events.get(1).getMessage());
        assertEquals("验证码错误", viewModel.events.get(2).getMessage());
        registry[0].setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Test
    public void updateLoginPostsLoginFailure() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        ListeningViewModel viewModel = startedViewModel(registry);
        new BaseHttpClient() { }.updateLogin("未登录，请重新登录");
        assertEquals("loginFailure", viewModel.events.get(0).getOrigin());
        registry[0].setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Test
    public void loginFlagAndDeleteCurrentUser() {
        BaseApplication app = BaseApplication.getInstance();
        assertFalse(app.isAppLogin());
        SPUtils.getInstance().setIsLogin(true);
        SPUtils.getInstance().setUserId("u1");
        SPUtils.getInstance().setAppInfo("{\"data\":{}}");
        SPUtils.getInstance().setLastVersion(3);
        assertTrue(app.isAppLogin());

        app.deleteCurrentUser();
        assertFalse(app.isAppLogin());
        assertFalse(SPUtils.getInstance().isLogin());
        assertEquals("", SPUtils.getInstance().getUserId());
        assertEquals("", SPUtils.getInstance().getAppInfo());
        assertEquals(3, SPUtils.getInstance().getLastVersion());
    }
}
