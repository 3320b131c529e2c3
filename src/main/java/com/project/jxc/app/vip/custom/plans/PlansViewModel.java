/*
 * Drives the plan form. getUserTargetRequest stores a context and asks VipHttpClient for the
 * user's target, tagged type 4, and for the option lists; replies arrive over EventBus in onEvent.
 * The target reply fills the three bound fields. The options reply replaces the lists that the two
 * pickers show in a dialog. The save reply either fires the complete event or shows an error
 * toast. The bus registration is made in onCreate and removed in onDestroy.
 */
package com.project.jxc.app.vip.custom.plans;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.vip.VipHttpClient;
import com.project.jxc.app.vip.custominfo.CustomInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划定制: the form is prefilled from the user's target; work and study target are picked from
 * the server's options, and a successful save moves on to the custom info screen.
 */
public class PlansViewModel extends BaseViewModel {

    public ObservableField<String> vipName = new ObservableField<>("");
    public ObservableField<String> work = new ObservableField<>("");
    public ObservableField<String> studyTarget = new ObservableField<>("");

    /**
     * This is set only by getUserTargetRequest; until then choose returns early because no dialog
     * can be built.
     */
    private Context mContext;
    //目标选项
    private List<String> mWorkOptions = new ArrayList<>();
    /**
     * Both lists start empty and are replaced whole by the getTargetOption reply. A reply missing
     * a key leaves that list null, which choose treats like an empty list.
     */
    private List<String> mTargetOptions = new ArrayList<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> complete = new SingleLiveEvent<>();
    }

    public PlansViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The context shows the option pickers; type 4 tags this screen's target request.
     */
    public void getUserTargetRequest(Context context) {
        mContext = context;
        // The two requests are independent, so their replies may arrive in either order. A picker
        // tapped before the options reply finds an empty list and opens nothing.
        VipHttpClient.getInstance().getUserTargetRequest(4);
        VipHttpClient.getInstance().getTargetOptionRequest();
    }

    //选择职业
    public BindingCommand vipChoose = new BindingCommand(() -> choose(mWorkOptions, work));

    //选择学习目标
    public BindingCommand studytarget = new BindingCommand(() -> choose(mTargetOptions, studyTarget));

    //提交
    public BindingCommand submitClick = new BindingCommand(() ->
            VipHttpClient.getInstance().saveTargetInfoRequest(vipName.get(), work.get(), studyTarget.get()));

    private void choose(List<String> options, ObservableField<String> field) {
        // Until the options have arrived there is nothing to pick from.
        if (mContext == null || options == null || options.isEmpty()) return;
        String[] items = options.toArray(new String[0]);
        // which is the tapped index into items, so the field receives exactly the string shown.
        // Example: picking the second entry of [a, b] sets b.
        new AlertDialog.Builder(mContext).setItems(items, (dialog, which) -> field.set(items[which])).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Target replies tagged with any type other than 4 are dropped here; CustomInfoViewModel
        // tags its replies 5. Every other origin goes on to the switch.
        if (eventBean.getOrigin().equals("getUserTarget") && eventBean.getType() != 4) {
            return;
        }
        switch (eventBean.getOrigin()) {
            case "getUserTarget":
                if (eventBean.isStatue()) {
                    CustomInfoBean response = (CustomInfoBean) eventBean.getObject();
                    // A missing payload or data leaves the fields as they were, either empty or
                    // prefilled.
                    if (response == null || response.getData() == null) return;
                    vipName.set(response.getData().getVipName());
                    work.set(response.getData().getWork());
                    studyTarget.set(response.getData().getStudytarget());
                }
                break;
            case "getTargetOption":
                if (eventBean.isStatue()) {
                    // data is {"work":[...],"studytarget":[...]}
                    Object data = ((CommonResult) eventBean.getObject()).getData();
                    // Any other data shape leaves the earlier option lists in place.
                    if (data instanceof Map) {
                        // The lists are taken straight from the reply map and not copied. Their
                        // elements are only read as strings when choose copies them into an array.
                        mWorkOptions = (List<String>) ((Map) data).get("work");
                        mTargetOptions = (List<String>) ((Map) data).get("studytarget");
                    }
                }
                break;
            case "saveTargetInfo":
                if (eventBean.isStatue()) {
                    // true is the only value ever posted; the screen observes it to move on.
                    uc.complete.setValue(true);
                } else {
                    // On failure the form keeps its values, so the user can correct them and
                    // submit again.
                    Toasty.showError(eventBean.getMessage());
                }
                break;
            default:
                break;
        }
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
}
