/*
 * Binds a home-screen list in which each item carries one of eight view types, covering a banner,
 * a quick-entry image, a scrolling notice, course cards, section titles, divider rows, grade test
 * rows and a horizontal list of college courses. Each constructor maps every type number to a
 * layout and registers the child view IDs whose taps the library forwards to the adapter's
 * child-click listener. convert then switches on the holder's type, checks that the item is the
 * matching bean class, and fills that layout. Grade rows call back into the owning fragment only
 * when it is a HomeFragment, and notice rows pass through filterNoticeData before display.
 */
package com.project.jxc.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.bean.ListTitleBean;
import com.project.jxc.app.home.HomeFragment;
import com.project.jxc.app.home.apply.ApplyActivity;
import com.project.jxc.app.home.apply.bean.CollegeListBean;
import com.project.jxc.app.home.bean.BannerBean;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.CourseGradeBean;
import com.project.jxc.app.home.bean.NoticeBean;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.method.MethodCourseActivity;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.ui.banneradapter.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<BaseHomeMultiple, BaseViewHolder> {

    /**
     * Owning screen used only by the grade-row binding; it stays null when the Context constructor
     * is used, so the HomeFragment callbacks in type 6 are skipped.
     */
    private Fragment fragment;

    /**
     * Type numbers here must match what each BaseHomeMultiple item reports as its item type, since
     * convert switches on the same numbers. Type 5 gets a layout but has no case in convert, so
     * its rows show the layout as inflated.
     */
    public MultipleItemQuickAdapter(List<BaseHomeMultiple> data, Fragment fragment) {
        super(data);
        this.fragment = fragment;

        //第一步：通过addItemType()绑定多个type类型
        addItemType(0, R.layout.item_home_banner);
        addItemType(1, R.layout.item_home_quick);
        addItemType(2, R.layout.item_home_notice);
        addItemType(3, R.layout.item_special_class);
        addItemType(4, R.layout.item_list_title);
        addItemType(5, R.layout.item_segmentation);
        addItemType(6, R.layout.item_home_test);
        addItemType(7, R.layout.item_college_plans_and_prime);

        //第二步：对于要进行监听点击事件的View，通过addChildClickViewIds()添加，不然无法对itemView的点击事件监听
        addChildClickViewIds(R.id.quick_special_class);
        addChildClickViewIds(R.id.quick_advanced_class);
        addChildClickViewIds(R.id.quick_vip_custom);
        addChildClickViewIds(R.id.college_course);
        addChildClickViewIds(R.id.more_tv);

        //第三步：等级的点击
        addChildClickViewIds(R.id.lv1);
        addChildClickViewIds(R.id.lv2);
        addChildClickViewIds(R.id.lv3);
        addChildClickViewIds(R.id.lv4);
        addChildClickViewIds(R.id.lv5);
        addChildClickViewIds(R.id.lv6);
        addChildClickViewIds(R.id.lv7);
        addChildClickViewIds(R.id.lv8);
        addChildClickViewIds(R.id.lv9);

        //第四步：模拟测试时使用
        addChildClickViewIds(R.id.start_test);
        addChildClickViewIds(R.id.look_result);
        //首页学历和vip课程
        addChildClickViewIds(R.id.home_prime_iv);
       //另类点击
        addChildClickViewIds(R.id.demand_coustom);
    }

    /**
     * Registers the same types and click IDs as the fragment constructor, but the context argument
     * is not kept and fragment stays null, so grade rows bound here get text but no onClickChange
     * call.
     */
    public MultipleItemQuickAdapter(List<BaseHomeMultiple> data, Context context) {
        super(data);

        //第一步：通过addItemType()绑定多个type类型
        addItemType(0, R.layout.item_home_banner);
        addItemType(1, R.layout.item_home_quick);
        addItemType(2, R.layout.item_home_notice);
        addItemType(3, R.layout.item_special_class);
        addItemType(4, R.layout.item_list_title);
        addItemType(5, R.layout.item_segmentation);
        addItemType(6, R.layout.item_home_test);
        addItemType(7, R.layout.item_college_plans_and_prime);

        //第二步：对于要进行监听点击事件的View，通过addChildClickViewIds()添加，不然无法对itemView的点击事件监听
        addChildClickViewIds(R.id.quick_special_class);
        addChildClickViewIds(R.id.quick_advanced_class);
        addChildClickViewIds(R.id.quick_vip_custom);
        addChildClickViewIds(R.id.college_course);
        addChildClickViewIds(R.id.more_tv);

        //第三步：等级的点击
        addChildClickViewIds(R.id.lv1);
        addChildClickViewIds(R.id.lv2);
        addChildClickViewIds(R.id.lv3);
        addChildClickViewIds(R.id.lv4);
        addChildClickViewIds(R.id.lv5);
        addChildClickViewIds(R.id.lv6);
        addChildClickViewIds(R.id.lv7);
        addChildClickViewIds(R.id.lv8);
        addChildClickViewIds(R.id.lv9);

        //第四步：模拟测试时使用
        addChildClickViewIds(R.id.start_test);
        addChildClickViewIds(R.id.look_result);
        //首页学历和vip课程
        addChildClickViewIds(R.id.home_prime_iv);
        //另类
        addChildClickViewIds(R.id.demand_coustom);
    }

    /**
     * Adapter的核心方法，多Type类型的Adapter需要通过分类来进行UI的处理
     *
     * @param helper helper
     * @param item   item
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseHomeMultiple item) {
        // Each case first checks the bean class; a row whose type number matches but whose bean
        // does not is left with whatever the recycled view already showed.
        switch (helper.getItemViewType()) {

            case 0:
                if (item instanceof BannerBean) {
                    Banner banner = helper.findView(R.id.home_banner);
                    // A new ImageAdapter and listener are built on every bind, so rebinding a
                    // recycled banner replaces the previous setup before start() runs again.
                    banner.setAdapter(new ImageAdapter(((BannerBean) item).getUrls()))
                            .setIndicator(new CircleIndicator(getContext()))
                            .setBannerGalleryEffect(5, 5)
                            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // Position decides the target: 0 opens the method course
                                    // screen, 1 opens ApplyActivity with option 0, and every later
                                    // position uses option 1, e.g. position 2 gives option 1.
                                    if (position == 0) {
                                        //方法课程
                                        MethodCourseActivity.getInstance(getContext());
                                    } else {
                                        //申请校园或者vip
                                        int option;
                                        if (position == 1) {
                                            option = 0;
                                        } else {
                                            option = 1;
                                        }
                                        ApplyActivity.newInstance(getContext(), option);
                                    }

                                }
                            })
                            .start();
                }
                break;

            case 1:
                //加一个长图
                LoadImage.customRoundImageView(getContext(), 10,
                        "https://oss.course-media.example/jxcAppMaterial/img/xqdz.jpg", helper.findView(R.id.demand_coustom));
                break;

            case 2:
                if (item instanceof NoticeBean) {
                    NoticeView noticeView = helper.findView(R.id.notice_view);
                    // Titles are doubled by filterNoticeData before start, so a single notice
                    // still gives the NoticeView two entries to rotate.
                    noticeView.start(filterNoticeData(((NoticeBean) item).getData().getList()));
                }
                break;

            case 7:
                //学历和vip
                if (item instanceof CollegeListBean) {
                    //展示长图
                    LoadImage.loadLongImage(getContext(), "https://oss.course-media.example/jxcAppMaterial/img/primeCourse.png",
                            helper.findView(R.id.home_prime_iv));

                    RecyclerView horizontalRecycler = helper.findView(R.id.horizontal_recycler);
                    // A fresh CollegeAdapter and layout manager are created on each bind, and the
                    // click listener is attached before setNewInstance hands over the data.
                    CollegeAdapter collegeAdapter = new CollegeAdapter();
                    horizontalRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    horizontalRecycler.setAdapter(collegeAdapter);
                    //学历列表item监听实现
                    collegeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Guards against a stale position at or past the nested list's size,
                            // which would otherwise fail in getItem.
                            if (adapter.getItemCount() <= position) return;
                            if (adapter.getItem(position) instanceof CollegeListBean.DataBean) {
                                //课程的校验
                                if (StringUtils.isNotEmpty(((CollegeListBean.DataBean) adapter.getItem(position)).getChapterId())) {
                                    if (StringUtils.isNotEmpty(((CollegeListBean.DataBean) adapter.getItem(position)).getHaveAuth())
                                            && "1".equals(((CollegeListBean.DataBean) adapter.getItem(position)).getHaveAuth())) {
                                        //已解锁课程可进行查看课程表
                                        CourseScheduleActivity.newInstance(getContext(), ((CollegeListBean.DataBean) adapter.getItem(position)).getChapterId(),
                                                "" + (((CollegeListBean.DataBean) adapter.getItem(position)).getIsspecial() == 1 ? "2" :
                                                        ((CollegeListBean.DataBean) adapter.getItem(position)).getIsspecial()));

                                    } else {
                                        //未解锁课程则提示联系老师开通课程
                                        Toast.makeText(getContext(), "联系老师开通该课程", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getContext(), "该课程备课中", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    collegeAdapter.setNewInstance(((CollegeListBean) item).getData());
                }
                break;

            case 3:
                if (item instanceof UserChapterBean.DataBean) {
                    ImageView imageView = helper.findView(R.id.image_view);
                    // The course image URL is HOST_IMAGE plus the item's relative path, with the
                    // default list icon passed alongside it.
                    LoadImage.roundImageView(getContext(), BaseHost.HOST_IMAGE + ((UserChapterBean.DataBean) item).getCourseImg(), R.mipmap.icon_default_list_one, imageView);
                    helper.setText(R.id.category_name, ((UserChapterBean.DataBean) item).getCategoryName());
                    helper.setText(R.id.brief, ((UserChapterBean.DataBean) item).getBrief());
                    TextView studyTv = helper.findView(R.id.study_state_tv);

                    // When total is null the study text is not touched, so a recycled row keeps
                    // the previous course's text and colour.
                    if (((UserChapterBean.DataBean) item).getTotal() != null) {
                        // Any non-empty isAuth other than "false" or "0" (locked grades of isSpecial 2)
                        // is treated as opened and shows studied/total, e.g. 3 of 10 shows 已学3/10节.
                        if (StringUtils.isNotEmpty(((UserChapterBean.DataBean) item).getIsAuth())
                                && !((UserChapterBean.DataBean) item).getIsAuth().equals("false") && !"0".equals(((UserChapterBean.DataBean) item).getIsAuth())) {
                            studyTv.setTextColor(getContext().getResources().getColor(R.color.color_D02A));
                            studyTv.setText("已学" + ((UserChapterBean.DataBean) item).getStudyNum() + "/" +
                                    ((UserChapterBean.DataBean) item).getTotal() + "节");
                        } else {
                            // Locked rows show only the total, e.g. total 10 gives 未开通  共10节, in
                            // the grey colour instead of the studied colour.
                            studyTv.setText("未开通  共" + ((UserChapterBean.DataBean) item).getTotal() + "节");
                            studyTv.setTextColor(getContext().getResources().getColor(R.color.color_6666));
                        }
                    }
                }
                break;

            case 4:
                if (item instanceof ListTitleBean) {
                    TextView titleName = helper.findView(R.id.title_name);
                    titleName.setText(((ListTitleBean) item).getTitleName());
                    // more_tv shows the item's rightname and is a registered child-click ID, so
                    // the section's more link is handled through the adapter listener.
                    TextView moreTv = helper.findView(R.id.more_tv);
                    moreTv.setText(((ListTitleBean) item).getRightname());
                }
                break;

            case 6:
                if (item instanceof CourseGradeBean && item != null) {
                    // An empty or missing grade list returns before any field is set, leaving
                    // level text, icons and lv labels as the recycled view last had them.
                    if (((CourseGradeBean) item).getData() == null || ((CourseGradeBean) item).getData().size() <= 0) {
                        return;
                    }
                    //level
                    helper.setText(R.id.level, ((CourseGradeBean) item).getLevel());
                    //对题目等级的UI更改
                    if (((CourseGradeBean) item).getLevelIndex().equals("1")) {
                        // INVISIBLE rather than GONE keeps each icon's space, so the grade labels
                        // keep their positions whichever level is marked. For example, levelIndex
                        // "4" shows only icon_lv4, and a value outside "1" to "9" hides all nine.
                        helper.findView(R.id.icon_lv1).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv1).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("2")) {
                        helper.findView(R.id.icon_lv2).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv2).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("3")) {
                        helper.findView(R.id.icon_lv3).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv3).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("4")) {
                        helper.findView(R.id.icon_lv4).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv4).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("5")) {
                        helper.findView(R.id.icon_lv5).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv5).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("6")) {
                        helper.findView(R.id.icon_lv6).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv6).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("7")) {
                        helper.findView(R.id.icon_lv7).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv7).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("8")) {
                        helper.findView(R.id.icon_lv8).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv8).setVisibility(View.INVISIBLE);
                    }
                    if (((CourseGradeBean) item).getLevelIndex().equals("9")) {
                        helper.findView(R.id.icon_lv9).setVisibility(View.VISIBLE);
                    } else {
                        helper.findView(R.id.icon_lv9).setVisibility(View.INVISIBLE);
                    }
                    //判断是否开通状态   0：未开通  其他：已开通
                    for (int i = 0; i < ((CourseGradeBean) item).getData().size(); i++) {
                        if (i == 0) {
                            // Only the exact string "0" counts as locked; any other value, null
                            // included, shows 已开通.
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv1, "未开通");
                            } else {
                                helper.setText(R.id.lv1, "已开通");
                            }
                            // With a HomeFragment owner, each filled label is passed together with
                            // its lv1_ll container, so only grades that have a data entry are
                            // given to onClickChange.
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv1), helper.findView(R.id.lv1_ll));
                            }
                        } else if (i == 1) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv2, "未开通");
                            } else {
                                helper.setText(R.id.lv2, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv2), helper.findView(R.id.lv2_ll));
                            }
                        } else if (i == 2) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv3, "未开通");
                            } else {
                                helper.setText(R.id.lv3, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv3), helper.findView(R.id.lv3_ll));
                            }
                        } else if (i == 3) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv4, "未开通");
                            } else {
                                helper.setText(R.id.lv4, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv4), helper.findView(R.id.lv4_ll));
                            }
                        } else if (i == 4) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv5, "未开通");
                            } else {
                                helper.setText(R.id.lv5, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv5), helper.findView(R.id.lv5_ll));
                            }
                        } else if (i == 5) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv6, "未开通");
                            } else {
                                helper.setText(R.id.lv6, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv6), helper.findView(R.id.lv6_ll));
                            }
                        } else if (i == 6) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv7, "未开通");
                            } else {
                                helper.setText(R.id.lv7, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv7), helper.findView(R.id.lv7_ll));
                            }
                        } else if (i == 7) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv8, "未开通");
                            } else {
                                helper.setText(R.id.lv8, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv8), helper.findView(R.id.lv8_ll));
                            }
                        } else if (i == 8) {
                            if ("0".equals(((CourseGradeBean) item).getData().get(i).getIsAuth())) {
                                helper.setText(R.id.lv9, "未开通");
                            } else {
                                helper.setText(R.id.lv9, "已开通");
                            }
                            if (fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).onClickChange(helper.findView(R.id.lv9), helper.findView(R.id.lv9_ll));
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * 切割数据
     *
     * @param noticeList 数据
     */
    private List<String> filterData(List<BannerBean.DataBean.ListBean> noticeList) {
        List<String> list = new ArrayList<>();
        for (BannerBean.DataBean.ListBean noticeBean : noticeList) {
            if (StringUtils.isNotEmpty(noticeBean.getPicturePath())) {
                list.add(noticeBean.getPicturePath());
            }
        }
        return list;
    }

    /**
     * 切割数据
     *
     * @param noticeList 数据
     */
    private List<String> filterNoticeData(List<NoticeBean.DataBean.ListBean> noticeList) {
        List<String> list = new ArrayList<>();
        for (NoticeBean.DataBean.ListBean noticeBean : noticeList) {
            if (StringUtils.isNotEmpty(noticeBean.getContentTitle())) {
                list.add(noticeBean.getContentTitle());
                //一条数据也需要设置两条，不然显示是空的
                list.add(noticeBean.getContentTitle());
            }
        }
        return list;
    }
}
