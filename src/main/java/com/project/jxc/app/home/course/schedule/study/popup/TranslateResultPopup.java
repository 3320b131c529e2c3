/*
 * Shows a word's translation in a bottom popup and lets the user add the word to, or remove it
 * from, the chapter's saved words. The constructor stores the lookup result and the chapter id.
 * onCreate binds the views, subscribes to events and fills the text, which also sends a request
 * asking whether the word is already saved. Server replies come back as EventBean events in
 * onEvent, which switches the add/remove button and records the saved entry's id that a later
 * removal needs. The subscription lasts from onCreate until onDismiss.
 */
package com.project.jxc.app.home.course.schedule.study.popup;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.study.bean.YouDaoBean;
import com.project.jxc.app.home.course.schedule.study.popup.bean.WordSelectBean;
import com.project.jxc.app.ui.toast.Toasty;

import java.util.List;

import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TranslateResultPopup extends BottomPopupView implements View.OnClickListener {

    private Context mContext;
    private YouDaoBean mBean;

    private TextView mQueryTv;
    private TextView mPhoneticTv;
    private TextView mExplainsTv;
    private LinearLayout mLookAllLinear;
    private TextView mWebTv;
    private TextView mLookAll;
    private ImageView mWordStateIv;
    private TextView mWordStateTv;
    private String mJson;
    private String mChapterId;
    /**
     * Id of the saved entry for the shown word. It is set only when a selectNewWord reply reports
     * the word as saved, and the delete request uses it.
     */
    private String mNewWordId;

    public TranslateResultPopup(Context context, YouDaoBean youDaoBean, String chapterId, String json) {
        super(context);
        this.mContext = context;
        this.mBean = youDaoBean;
        this.mJson = json;
        this.mChapterId = chapterId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_translate_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registering here lets onEvent receive the replies to requests sent from initData and
        // onClick; onDismiss unregisters.
        EventBusUtils.register(this);
        findViewById(R.id.close_popup).setOnClickListener(this);
        findViewById(R.id.query_linear).setOnClickListener(this);
        findViewById(R.id.word_state_linear).setOnClickListener(this);
        mLookAll = findViewById(R.id.look_all);
        mLookAll.setOnClickListener(this);
        mQueryTv = findViewById(R.id.query_tv);
        mPhoneticTv = findViewById(R.id.phonetic_tv);
        mExplainsTv = findViewById(R.id.explains_tv);
        mWebTv = findViewById(R.id.web_tv);
        mLookAllLinear = findViewById(R.id.look_all_linear);
        mWordStateIv = findViewById(R.id.word_state_iv);
        mWordStateTv = findViewById(R.id.word_state_tv);

        // Must run after the findViewById calls above, because it writes into those views.
        initData();
    }

    private void initData() {
        // word
        if (StringUtils.isNotEmpty(mBean.getQuery())) {
            mQueryTv.setText(mBean.getQuery());
            // Asks whether this word is already saved for the chapter. The answer arrives as a
            // selectNewWord event, which sets the add/remove button.
            HomeHttpClient.getInstance().selectNewWordRequest(mChapterId, mBean.getQuery());
        }

        // phonetic
        if (mBean.getBasic() != null && StringUtils.isNotEmpty(mBean.getBasic().getPhonetic())) {
            mPhoneticTv.setText(mBean.getBasic().getPhonetic());
        }

        // basic explains, one per line
        if (mBean.getBasic() != null && mBean.getBasic().getExplains() != null && mBean.getBasic().getExplains().size() > 0) {
            StringBuffer strExplains = new StringBuffer();
            for (int i = 0; i < mBean.getBasic().getExplains().size(); i++) {
                if (i == mBean.getBasic().getExplains().size() - 1) {
                    strExplains.append(mBean.getBasic().getExplains().get(i));
                } else {
                    strExplains.append(mBean.getBasic().getExplains().get(i) + "\n");
                }
            }
            mExplainsTv.setText(strExplains.toString());
        }

        // web meanings
        if (mBean.getWeb() != null && mBean.getWeb().size() > 0) {
            List<YouDaoBean.WebBean> webBeans = mBean.getWeb();
            StringBuffer strWeb = new StringBuffer();

            // Each web entry becomes its key on one line, then its values joined by commas, then a
            // blank line; key k with values [a, b] gives "k\na,b\n\n".
            for (int i = 0; i < webBeans.size(); i++) {

                strWeb.append(webBeans.get(i).getKey() + "\n");
                List<String> list = webBeans.get(i).getValue();
                for (int j = 0; j < list.size(); j++) {
                    if (j == list.size() - 1) {
                        strWeb.append(list.get(j) + "\n\n");
                    } else {
                        strWeb.append(list.get(j) + ",");
                    }
                }
            }
            mWebTv.setText(strWeb.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_popup:
                dismiss();
                break;
            case R.id.look_all:
                // Hides the link and shows the extra section in its place.
                mLookAll.setVisibility(GONE);
                mLookAllLinear.setVisibility(VISIBLE);
                break;
            case R.id.query_linear: // pronunciation
                if (StringUtils.isNotEmpty(mBean.getQuery())) {
                    // Plays the pronunciation from the dictionary voice service. The word is
                    // URL-encoded so that spaces and symbols stay valid in the query string.
                    MediaPlayerHelper.playSound("http://dict.youdao.com/dictvoice?type=1&audio=" + Uri.encode(mBean.getQuery()));
                }
                break;
            case R.id.word_state_linear: // add or remove the new word
                // The button's current label decides the action: the remove label means the word
                // is saved, and any other label means add.
                if (mWordStateTv.getText().toString().equals(mContext.getResources().getString(R.string.remove_new_words))) {
                    if (StringUtils.isNotEmpty(mBean.getQuery())) {
                        DeleteWordPopup deleteWordPopup = new DeleteWordPopup(mContext);
                        deleteWordPopup.setOnConfirmListener(new DeleteWordPopup.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Deletes by mNewWordId, which the selectNewWord reply filled in;
                                // the deleteNewWordUrl event then resets the button.
                                HomeHttpClient.getInstance().deleteNewWordRequest(mNewWordId);
                            }
                        });
                        new XPopup.Builder(mContext).hasShadowBg(false).asCustom(deleteWordPopup).show();
                    }
                } else {
                    // Saving needs both the word and its phonetic, so a result without a phonetic
                    // cannot be added.
                    if (StringUtils.isNotEmpty(mBean.getQuery()) && mBean.getBasic() != null &&
                            StringUtils.isNotEmpty(mBean.getBasic().getPhonetic())) {
                        if (StringUtils.isNotEmpty(mBean.getQuery())) {
                            // Sends the word, the phonetic and the voice URL, plus the
                            // explanations and web meanings serialized to JSON with the app's Gson
                            // instance.
                            HomeHttpClient.getInstance().saveNewWordRequest(mChapterId, mBean.getQuery(), mBean.getBasic().getPhonetic(),
                                    "http://dict.youdao.com/dictvoice?type=1&audio=" + Uri.encode(mBean.getQuery()), App.gson.toJson(mBean.getBasic().getExplains()),
                                    App.gson.toJson(mBean.getWeb()));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so it can change views directly. Events are told apart by their
     * origin string, and only successful ones (isStatue) change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getOrigin()) {
            case "saveNewWord":
                if (eventBean.isStatue()) {
                    mWordStateIv.setImageResource(R.mipmap.icon_remove_word);
                    mWordStateTv.setText(R.string.remove_new_words);
                    Toasty.showSuccess("\u6dfb\u52a0\u6210\u529f~");
                    // refresh the saved-word lookup
                    if (StringUtils.isNotEmpty(mBean.getQuery())) {
                        mQueryTv.setText(mBean.getQuery());
                        HomeHttpClient.getInstance().selectNewWordRequest(mChapterId, mBean.getQuery());
                    }
                }
                break;
            case "selectNewWord":
                if (eventBean.isStatue()) {
                    WordSelectBean wordSelectBean = (WordSelectBean)eventBean.getObject();
                    // Any non-empty result counts as saved, and the first entry's id is kept for
                    // deletion.
                    if (wordSelectBean != null && wordSelectBean.getData() != null && wordSelectBean.getData().size() > 0){
                        // word already saved, offer removal
                        mWordStateIv.setImageResource(R.mipmap.icon_remove_word);
                        mWordStateTv.setText(R.string.remove_new_words);
                        mNewWordId = wordSelectBean.getData().get(0).getNewwordid();

                    } else {
                        // word not saved yet, offer adding
                        mWordStateIv.setImageResource(R.mipmap.icon_add_word);
                        mWordStateTv.setText(R.string.add_new_words);
                    }
                }
                break;
            case "deleteNewWordUrl":
                if (eventBean.isStatue()) {
                    // The button returns to add. mNewWordId keeps its old value until the next
                    // select reply.
                    mWordStateIv.setImageResource(R.mipmap.icon_add_word);
                    mWordStateTv.setText(R.string.add_new_words);
                    Toasty.showSuccess("\u79fb\u9664\u6210\u529f~");
                }
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering stops a dismissed popup from receiving events and updating its views.
        EventBusUtils.unRegister(this);
    }

}
