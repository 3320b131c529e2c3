/*
 * Shows a paged list of check-in posts that can be filtered by review status, course category,
 * owning teacher, reviewing teacher and a nickname search, and lets the user play audio, like,
 * comment and reply on each row. Every filter control and paging button updates a field and calls
 * requestList, which passes all the fields to the view model's queryListRequest. Results come back
 * through the LiveData events observed in initViewObservable. Likes and new comments are sent to
 * the view model, and their results are applied to the adapter's in-memory rows instead of
 * reloading the page.
 */
package com.project.jxc.app.friend.filterstudent;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.friend.adapter.StudyFirendAdapter;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.clock.ClockDetailActivity;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.filterstudent.bean.CourseTypeBean;
import com.project.jxc.app.friend.filterstudent.bean.FilterBean;
import com.project.jxc.app.friend.filterstudent.bean.RemarkTeacherBean;
import com.project.jxc.app.friend.popup.CommentPopup;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityFilterStudentBinding;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

/**
 * Filter fields live here, not in the view model, so every request is rebuilt from the current
 * field values by requestList. Three of the four dropdowns are built only after the view model
 * answers an options request.
 */
public class FilterStudentActivity extends BaseActivity<ActivityFilterStudentBinding, FilterStudentViewModel> {

    /**
     * All four filter dropdowns reuse this one reference, so it only ever holds the popup that was
     * built last. Each popup is anchored at filterOneLl, whichever filter button opened it.
     */
    AttachPopupView attachPopupView;
    /**
     * Set from the status popup: "2" for pending review, "3" for reviewed, and "" for all
     * check-ins. Because of this default, the first load shows only pending posts. The
     * listBeanEvent observer also reads it to decide whether to show the pending count.
     */
    private String learnBlogType = "2";//点评状态
    /**
     * Each of the three id filters starts empty, and picking the "all" entry that the observers
     * insert at the head of a dropdown sets it back to "".
     */
    private String sysUserId = "";//所属老师
    private String categoryId = "";//课程类型
    private String courseReviewUserId = "";//点评老师
    /**
     * The page number starts at 1. Any change of filter or search resets it to 1, and only the
     * previous and next buttons move it. The previous button never lets it drop below 1.
     */
    private int mPageNum = 1;//页数
    /**
     * Holds the latest list response. The next button reads it to check whether the current page
     * is the last one.
     */
    private StudyFirendBean mStudyFirendBean;
    private StudyFirendAdapter mStudyFirendAdapter;
    /**
     * Updated on every keystroke. A list request made by a filter or paging button therefore uses
     * whatever text is typed, even if search was never pressed.
     */
    private String mSearchNickName = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_filter_student;
    }

    @Override
    public int initVariableId() {
        return BR.filterStudentViewModel;
    }

    /**
     * Sets up the status bar, the title, the list adapter and its click handlers, the four filter
     * buttons, paging and search. This runs before initData issues the first request.
     */
    @Override
    public void initView() {
        super.initView();

        StatueBarUtils.setStatusBarLightMode(this, true);

        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.filterTitle.fakeStatusBar);

        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        // 设置标题栏
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.app_name));
        binding.filterTitle.setTitleBean(titleBean);
        setTitleListener(binding.filterTitle.titleRootLeft);

        // The adapter's data list is the one the like and comment observers later edit in place by
        // position.
        mStudyFirendAdapter = new StudyFirendAdapter();
        binding.filterRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.filterRecycler.setAdapter(mStudyFirendAdapter);

        mStudyFirendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click can arrive after the list was replaced by a shorter page. This guard
                // drops positions that no longer exist.
                if (adapter.getItemCount() <= position) {
                    return;
                }
                StudyFirendBean.DataBean.ListBean model = (StudyFirendBean.DataBean.ListBean) adapter.getItem(position);
                // Main audio and card audio share one play flag pattern. stopAll clears every
                // row's flags first, so at most one row shows as playing after each tap.
                if (view.getId() == R.id.audio_ll) {
                    // 主音频播放
                    if (null != model && StringUtils.isNotEmpty(model.getAudio())) {
                        // Tapping a row that is already playing only clears the flags. The helper
                        // call below is still made with the same path.
                        if (model.isPlaying()) {
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        } else {
                            // The flags are cleared before this row's flag is set, so starting one
                            // clip also clears the playing state shown on any other row.
                            mStudyFirendAdapter.stopAll();
                            model.setPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }
                        // Inside the audio null check, so it runs only when model has audio. The
                        // completion callback resets the flag so the row's play state follows the
                        // player.
                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + model.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                model.setPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (view.getId() == R.id.original_iv) {
                    // Same toggle as the main audio, but using the card audio path and the
                    // separate cardAudioPlaying flag.
                    if (null != model && StringUtils.isNotEmpty(model.getCardaudio())) {
                        if (model.isCardAudioPlaying()) {
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        } else {
                            mStudyFirendAdapter.stopAll();
                            model.setCardAudioPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();

                        }

                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + model.getCardaudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                model.setCardAudioPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (view.getId() == R.id.like_ll) {//点赞
                    // Needs both the blog id and a nickname. The row position goes along with the
                    // request so that the likeBeanEvent result can find the row again through
                    // requestIsLike.
                    if (null != model && StringUtils.isNotEmpty(model.getBlogid()) && StringUtils.isNotEmpty(model.getNickName())) {
                        viewModel.studyLikeRequest(model.getBlogid(), model.getNickName(), position);
                    }
                } else if (view.getId() == R.id.study_firend_comment) {// 评论
                    // The popup is given the blog id and row position. Both come back in
                    // onVoiceMsgPath, which lets the comment result be matched to its row by
                    // commentBeanEvent.
                    CommentPopup popup = new CommentPopup(FilterStudentActivity.this, model.getBlogid(), position);
                    new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).autoOpenSoftInput(true).moveUpToKeyboard(false).asCustom(popup).show();
                    //返回popup中录音结果
                    popup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                        @Override
                        public void onVoiceMsgPath(String path, String msg, String blogid, String toNickname, String touserid, int index) {
                            // A non-empty recording path means a voice comment, which is uploaded
                            // together with the text. Otherwise only the text is sent as a review,
                            // with empty strings in the first and fourth arguments.
                            if (StringUtils.isNotEmpty(path)) {
                                viewModel.uploadVideoRequest(path, msg, FilterStudentActivity.this, blogid, toNickname, touserid, index);
                            } else {//文本输入
                                viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, index);
                            }
                            popup.dismiss();
                        }
                    });
                } else if (view.getId() == R.id.teacher_image) {
                    // Opens the poster's check-in detail using the row's user fields. The last
                    // argument is a fixed fragment name string passed through to
                    // ClockDetailActivity.
                    ClockDetailActivity.newInstance(FilterStudentActivity.this, model.getNickName(), model.getPortrait(), model.getUserid(), model.getPosttime(), model.getUnionid(), "TeacherCommentFragment");

                }

            }
        });

        //回复评论
        mStudyFirendAdapter.setOnReplyListener(new StudyFirendAdapter.OnReplyListener() {
            @Override
            public void onReplyListener(String blogid, String toNickname, String touserid, int position) {
                // Replies use the popup constructor that also takes the target nickname and user
                // id. The send path is the same as for a top-level comment.
                CommentPopup popup = new CommentPopup(FilterStudentActivity.this, blogid, toNickname, touserid, position);
                new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).autoOpenSoftInput(true).moveUpToKeyboard(false).asCustom(popup).show();
                //返回popup中录音结果
                popup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                    @Override
                    public void onVoiceMsgPath(String path, String msg, String blogid, String toNickname, String touserid, int index) {
                        if (StringUtils.isNotEmpty(path)) {
                            viewModel.uploadVideoRequest(path, msg, FilterStudentActivity.this, blogid, toNickname, touserid, index);
                        } else {//文本输入
                            viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, index);
                        }
                        popup.dismiss();
                    }
                });
            }
        });

        // 课程类型选择
        binding.filterOneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the course categories. The dropdown is built in the
                // courseTypeEvent observer when the answer arrives.
                viewModel.getAllRequest();
            }
        });

        binding.filterTwoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status options are fixed, so this popup is built right away without asking
                // the view model. The selected text is mapped back to a status code by matching
                // strings.
                attachPopupView = new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).atView(binding.filterOneLl).asAttachList(new String[]{"待点评", "已点评", "全部打卡",}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                        // The page resets before the status changes. A new filter always starts
                        // from page 1, because the old page number may not exist under the new
                        // filter.
                        mPageNum = 1;
                        if ("待点评".equals(text)) {
                            learnBlogType = "2";
                        } else if ("已点评".equals(text)) {
                            learnBlogType = "3";
                        } else if ("全部打卡".equals(text)) {
                            learnBlogType = "";
                        }
                        binding.learnBlogType.setText(text);
                        requestList();
                    }
                }, R.layout.layout_recycer_popup, R.layout.layout_filter_popup);
                attachPopupView.show();

            }
        });

        binding.filterThreeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owning-teacher dropdown is shown by the teacherEvent observer once the list
                // arrives.
                viewModel.getTeachersRequest();
            }
        });

        binding.filterFourLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reviewing-teacher dropdown is shown by the remarkTeacherEvent observer once
                // the response arrives.
                viewModel.courseReviewUserRequest();
            }
        });

        binding.nextPageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no response has arrived yet, or its data is null, the last-page check
                // cannot pass, so the page number still goes up.
                if (mStudyFirendBean != null && mStudyFirendBean.getData() != null && mStudyFirendBean.getData().isIsLastPage()) {
                    Toasty.showError("已经是最后一页啦~");
                } else {
                    mPageNum++;
                    requestList();
                }

            }
        });

        binding.prevPageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page number never goes below 1. On the first page the tap only shows a
                // toast.
                if (mPageNum == 1) {
                    Toasty.showError("已经是首页啦~");
                    return;
                }
                mPageNum--;
                requestList();
            }
        });

        //监听
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text as it is typed, without sending any request.
                mSearchNickName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text field again instead of relying on the watcher, then searches from
                // page 1.
                mSearchNickName = binding.searchEt.getText().toString();
                mPageNum = 1;
                requestList();

            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        // The first load uses the defaults: page 1, pending status, empty ids and an empty search.
        requestList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //课程类型
        viewModel.uc.courseTypeEvent.observe(this, new Observer<List<CourseTypeBean.DataBean>>() {
            @Override
            public void onChanged(List<CourseTypeBean.DataBean> dataRes) {

                if (dataRes != null && dataRes.size() > 0) {
                    List<String> titles = new ArrayList<>();

                    CourseTypeBean.DataBean.ChildrenBean childrenBean = new CourseTypeBean.DataBean.ChildrenBean();
                    childrenBean.setCategoryname("全部课程");
                    childrenBean.setCategoryid("");
                    // The "全部课程" entry with an empty category id goes at the head of the first
                    // group's children, so it is listed first and picking it clears the course
                    // filter. A null children list in the first group is replaced by a new one
                    // first, while the loop below tolerates null children in any group.
                    if (dataRes.get(0).getChildren() == null) dataRes.get(0).setChildren(new ArrayList<>());
                    dataRes.get(0).getChildren().add(0, childrenBean);

                    // The groups' children are flattened into one title list, in order, skipping
                    // blank names. For example, groups [A:{x,y}], [B:{z}] with the inserted entry
                    // give the titles ["全部课程", x, y, z].
                    for (int i = 0; i < dataRes.size(); i++) {
                        if (dataRes.get(i).getChildren() != null && dataRes.get(i).getChildren().size() > 0) {
                            for (int j = 0; j < dataRes.get(i).getChildren().size(); j++) {
                                if (StringUtils.isNotEmpty(dataRes.get(i).getChildren().get(j).getCategoryname())) {
                                    titles.add(dataRes.get(i).getChildren().get(j).getCategoryname());
                                }
                            }
                        }
                    }

                    if (titles.size() > 0) {
                        String[] items = titles.toArray(new String[titles.size()]);
                        // onSelect receives only the text and matches it against category names
                        // again, keeping the first match. If two categories share a name, the
                        // first one's id is always used.
                        attachPopupView = new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).atView(binding.filterOneLl).asAttachList(items, null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mPageNum = 1;
                                for (int i = 0; i < dataRes.size(); i++) {
                                    if (dataRes.get(i).getChildren() != null && dataRes.get(i).getChildren().size() > 0) {
                                        for (int j = 0; j < dataRes.get(i).getChildren().size(); j++) {
                                            if (StringUtils.isNotEmpty(dataRes.get(i).getChildren().get(j).getCategoryname()) && text.equals(dataRes.get(i).getChildren().get(j).getCategoryname())) {
                                                // The category id sent to requestList is taken from
                                                // the matched child. For "全部课程" this is the empty id
                                                // inserted above.
                                                categoryId = dataRes.get(i).getChildren().get(j).getCategoryid();
                                                binding.courseTypeTv.setText(text);
                                                requestList();
                                                return;
                                            }
                                        }
                                    }
                                }

                            }
                        }, R.layout.layout_recycer_popup, R.layout.layout_filter_popup);
                        attachPopupView.show();
                    }

                }

            }
        });

        //所属老师
        viewModel.uc.teacherEvent.observe(this, new Observer<List<FilterBean.DataBean>>() {
            @Override
            public void onChanged(List<FilterBean.DataBean> dataRes) {
                if (dataRes != null && dataRes.size() > 0) {
                    List<String> titles = new ArrayList<>();

                    FilterBean.DataBean filterBean = new FilterBean.DataBean();
                    filterBean.setUsername("所属老师");
                    filterBean.setUserId("");
                    // The head entry is inserted into the list this event delivered. onSelect
                    // searches that same list, so the entry can be matched by its name.
                    dataRes.add(0, filterBean);
                    for (int i = 0; i < dataRes.size(); i++) {
                        if (StringUtils.isNotEmpty(dataRes.get(i).getUsername())) {
                            titles.add(dataRes.get(i).getUsername());
                        }
                    }

                    if (titles.size() > 0) {
                        String[] items = titles.toArray(new String[titles.size()]);
                        attachPopupView = new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).atView(binding.filterOneLl).asAttachList(items, null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mPageNum = 1;
                                for (int i = 0; i < dataRes.size(); i++) {
                                    // Matching is by username, and the first equal name wins.
                                    // Entries with blank names were left out of the titles, so
                                    // they can never be chosen.
                                    if (StringUtils.isNotEmpty(dataRes.get(i).getUsername()) && text.equals(dataRes.get(i).getUsername())) {
                                        sysUserId = dataRes.get(i).getUserId();
                                        binding.teacherTv.setText(text);
                                        requestList();
                                        return;
                                    }
                                }

                            }

                        }, R.layout.layout_recycer_popup, R.layout.layout_filter_popup);
                        attachPopupView.show();
                    }
                }
            }
        });

        //点评老师
        viewModel.uc.remarkTeacherEvent.observe(this, new Observer<RemarkTeacherBean>() {
            @Override
            public void onChanged(RemarkTeacherBean dataRes) {
                if (dataRes == null) {
                    return;
                }

                if (dataRes != null && dataRes.getData() != null && dataRes.getData().getList() != null && dataRes.getData().getList().size() > 0) {
                    // items is the response's own list. The head entry is inserted into it, and
                    // onSelect searches it by reviewName to find the matching id.
                    List<RemarkTeacherBean.DataBean.ListBean> items = dataRes.getData().getList();
                    List<String> titles = new ArrayList<>();
                    RemarkTeacherBean.DataBean.ListBean listBean = new RemarkTeacherBean.DataBean.ListBean();
                    listBean.setReviewName("点评老师");
                    listBean.setId("");
                    items.add(0, listBean);
                    for (int i = 0; i < items.size(); i++) {
                        if (StringUtils.isNotEmpty(items.get(i).getReviewName())) {
                            titles.add(items.get(i).getReviewName());
                        }
                    }

                    if (titles.size() > 0) {
                        String[] ites = titles.toArray(new String[titles.size()]);
                        attachPopupView = new XPopup.Builder(FilterStudentActivity.this).hasShadowBg(false).atView(binding.filterOneLl).asAttachList(ites, null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mPageNum = 1;
                                for (int i = 0; i < items.size(); i++) {
                                    if (StringUtils.isNotEmpty(items.get(i).getReviewName()) && text.equals(items.get(i).getReviewName())) {
                                        // The id of the first entry whose reviewName equals the
                                        // chosen text becomes courseReviewUserId.
                                        courseReviewUserId = items.get(i).getId();
                                        binding.remarkTeacherTv.setText(text);
                                        requestList();
                                        return;
                                    }
                                }

                            }

                        }, R.layout.layout_recycer_popup, R.layout.layout_filter_popup);
                        attachPopupView.show();
                    }
                }


            }
        });

        //动态列表刷新
        viewModel.uc.listBeanEvent.observe(this, new Observer<StudyFirendBean>() {
            @Override
            public void onChanged(StudyFirendBean bean) {

                mStudyFirendBean = bean;

                //待点评
                if ("2".equals(learnBlogType)) {
                    binding.reviewTv.setVisibility(View.VISIBLE);
                    if (mStudyFirendBean != null && mStudyFirendBean.getData() != null && StringUtils.isNotEmpty(mStudyFirendBean.getData().getTotal())) {
                        binding.reviewTv.setText("待点评" + mStudyFirendBean.getData().getTotal() + "条");
                    } else {
                        binding.reviewTv.setText("待点评0条");
                    }
                } else {
                    binding.reviewTv.setVisibility(View.GONE);

                }
                // setNewInstance swaps in the new page's rows as a whole. Row positions used in
                // later like and comment events refer to this list.
                mStudyFirendAdapter.setNewInstance(bean.getData().getList());
            }
        });

        //点赞
        viewModel.uc.likeBeanEvent.observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean bean) {
                // The server result carries only the clicked row index. The like or unlike is
                // worked out locally by requestIsLike, based on whether the user's nickname is
                // already in the row's laud list.
                requestIsLike(bean.getClickIndex());
            }
        });

        //评论
        viewModel.uc.commentBeanEvent.observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean bean) {

                // The comment result carries the row position it was made from. If the list has
                // since shrunk below that position, the result is ignored.
                if (mStudyFirendAdapter != null && mStudyFirendAdapter.getData() != null && mStudyFirendAdapter.getData().size() > bean.getData().getItemPosition()) {
                    // Gets a reference to the row's review list, so the new review added at the
                    // end shows up on the next notify.
                    List<StudyFirendBean.DataBean.ListBean.ReviewListBean> reviewList = mStudyFirendAdapter.getData().get(bean.getData().getItemPosition()).getReviewList();
                    //评论数量加一
                    mStudyFirendAdapter.getData().get(bean.getData().getItemPosition()).setContentnum(Integer.valueOf(mStudyFirendAdapter.getData().get(bean.getData().getItemPosition()).getContentnum()) + 1 + "");
                    // Copies the fields returned by the server into a new review entry that is
                    // shown locally. The page is not reloaded.
                    StudyFirendBean.DataBean.ListBean.ReviewListBean reviewListBean = new StudyFirendBean.DataBean.ListBean.ReviewListBean();
                    reviewListBean.setAudio(bean.getData().getAudio());
                    reviewListBean.setBlogid(bean.getData().getBlogid());
                    reviewListBean.setContent(bean.getData().getContent());
                    reviewListBean.setDuration(bean.getData().getDuration());
                    reviewListBean.setIsTeacher(bean.getData().getIsTeacher());
                    reviewListBean.setNickName(bean.getData().getNickName());
                    reviewListBean.setToNickname(bean.getData().getToNickname());
                    reviewListBean.setTouserid(bean.getData().getTouserid());
                    reviewList.add(reviewListBean);
                    mStudyFirendAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * The single point where list requests are made. It always sends the full current state: page,
     * status, category, owning teacher, reviewing teacher and search text.
     */
    private void requestList() {
        viewModel.queryListRequest(FilterStudentActivity.this, mPageNum, learnBlogType, categoryId, sysUserId, courseReviewUserId, mSearchNickName);
    }

    /**
     * 点赞处理
     *
     * @param position 获取adapter中的position
     */
    private void requestIsLike(int position) {
        // Skips positions that fall outside the current rows. This can happen when the page
        // changed between the like request and its result.
        if (mStudyFirendAdapter.getData() == null || mStudyFirendAdapter.getData().size() <= position) {
            return;
        }
        StudyFirendBean.DataBean.ListBean studyFirendBean = mStudyFirendAdapter.getData().get(position);

        // The current user's nickname is read from the saved app info JSON. Likes are matched by
        // nickname, not by user id. With no saved info, nothing changes.
        String strOldInfo = SPUtils.getInstance().getAppInfo();
        if (StringUtils.isNotEmpty(strOldInfo)) {
            VerificationRegisterBean oldInfo = App.gson.fromJson(strOldInfo, VerificationRegisterBean.class);
            if (oldInfo.getData() == null) {
                return;
            }
            // With no likes yet, the current user's like is added directly. If laudList is null
            // rather than empty, a new list takes the like.
            if (studyFirendBean.getLaudList() == null || studyFirendBean.getLaudList().size() <= 0) {//没有人点过赞时--->点赞
                StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                laudListBean.setNickName(oldInfo.getData().getNickname());
                if (studyFirendBean.getLaudList() == null) studyFirendBean.setLaudList(new ArrayList<>());
                studyFirendBean.getLaudList().add(laudListBean);
                // The counter is stored as a string and is parsed, changed and written back. For
                // example, "0" becomes 1 and is stored as "1".
                studyFirendBean.setClicknum(Integer.valueOf(studyFirendBean.getClicknum()) + 1 + "");
                mStudyFirendAdapter.notifyItemChanged(position);
            } else {//有人点过赞了

                // Goes through the laud list looking for the user's nickname. The first match
                // means the tap was an unlike: that entry is removed and the count is lowered.
                for (int j = 0; j < studyFirendBean.getLaudList().size(); j++) {
                    if (studyFirendBean.getLaudList().get(j).getNickName().equals(oldInfo.getData().getNickname())) {//包含此用户已点赞时-->取消
                        studyFirendBean.getLaudList().remove(j);
                        // For example, a clicknum of "3" becomes "2" when the user's existing like
                        // is removed.
                        studyFirendBean.setClicknum(Integer.valueOf(studyFirendBean.getClicknum()) - 1 + "");
                        mStudyFirendAdapter.notifyItemChanged(position);
                        return;
                    }
                }
                //不包含此用户时-->点赞
                StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                laudListBean.setNickName(oldInfo.getData().getNickname());
                studyFirendBean.getLaudList().add(laudListBean);
                studyFirendBean.setClicknum(Integer.valueOf(studyFirendBean.getClicknum()) + 1 + "");
                mStudyFirendAdapter.notifyItemChanged(position);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Audio was started through MediaPlayerHelper's static methods rather than a player owned
        // by this activity. realese is called here, after the base class teardown.
        MediaPlayerHelper.realese();
    }
}
