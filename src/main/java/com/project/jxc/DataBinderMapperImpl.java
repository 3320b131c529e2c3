/*
 * Maps Android layout resource ids and view tags to the data-binding classes for this app's
 * layouts, and names three other mappers for layouts outside these tables. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a
 * switch case, which checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching *BindingImpl. getLayoutId goes the other way, turning such a tag
 * back into the resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding-variable id into its name through InnerBrLookup. All three tables are static, filled
 * once in static initialisers and only read afterwards, so every instance shares them.
 */
package com.project.jxc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.databinding.ActivityAboutBindingImpl;
import com.project.jxc.databinding.ActivityAccountManagerBindingImpl;
import com.project.jxc.databinding.ActivityApplyBindingImpl;
import com.project.jxc.databinding.ActivityChapterListBindingImpl;
import com.project.jxc.databinding.ActivityClockDetailBindingImpl;
import com.project.jxc.databinding.ActivityCollegeCourseBindingImpl;
import com.project.jxc.databinding.ActivityCourseDetailBindingImpl;
import com.project.jxc.databinding.ActivityCourseScheduleBindingImpl;
import com.project.jxc.databinding.ActivityCustomInfoBindingImpl;
import com.project.jxc.databinding.ActivityCustomListBindingImpl;
import com.project.jxc.databinding.ActivityFilterStudentBindingImpl;
import com.project.jxc.databinding.ActivityGoLoginBindingImpl;
import com.project.jxc.databinding.ActivityIndexBindingImpl;
import com.project.jxc.databinding.ActivityLoginBindingImpl;
import com.project.jxc.databinding.ActivityMessageBindingImpl;
import com.project.jxc.databinding.ActivityMsgDetailBindingImpl;
import com.project.jxc.databinding.ActivityMethodCourseBindingImpl;
import com.project.jxc.databinding.ActivityMyContractBindingImpl;
import com.project.jxc.databinding.ActivityNewWordBindingImpl;
import com.project.jxc.databinding.ActivityPayBindingImpl;
import com.project.jxc.databinding.ActivityPlansBindingImpl;
import com.project.jxc.databinding.ActivityPreviewBindingImpl;
import com.project.jxc.databinding.ActivityPrimVideoBindingImpl;
import com.project.jxc.databinding.ActivityQuizBindingImpl;
import com.project.jxc.databinding.ActivityRegisterBindingImpl;
import com.project.jxc.databinding.ActivitySearchBindingImpl;
import com.project.jxc.databinding.ActivitySpecialClassBindingImpl;
import com.project.jxc.databinding.ActivitySplashBindingImpl;
import com.project.jxc.databinding.ActivityTeacherCommentBindingImpl;
import com.project.jxc.databinding.ActivityTestAnswerBindingImpl;
import com.project.jxc.databinding.ActivityTestAnswerResultBindingImpl;
import com.project.jxc.databinding.ActivityTestGuideBindingImpl;
import com.project.jxc.databinding.ActivityVipCustomBindingImpl;
import com.project.jxc.databinding.ActivityWelcomeBindingImpl;
import com.project.jxc.databinding.FragmentAboutDetailBindingImpl;
import com.project.jxc.databinding.FragmentAdvancedBindingImpl;
import com.project.jxc.databinding.FragmentClockInBindingImpl;
import com.project.jxc.databinding.FragmentClockInfoBindingImpl;
import com.project.jxc.databinding.FragmentContractDetailBindingImpl;
import com.project.jxc.databinding.FragmentCourseEvaluationBindingImpl;
import com.project.jxc.databinding.FragmentCourseListBindingImpl;
import com.project.jxc.databinding.FragmentHomeBindingImpl;
import com.project.jxc.databinding.FragmentIntroduceBindingImpl;
import com.project.jxc.databinding.FragmentMethodDetailBindingImpl;
import com.project.jxc.databinding.FragmentNewWordDetailBindingImpl;
import com.project.jxc.databinding.FragmentOralPracticeBindingImpl;
import com.project.jxc.databinding.FragmentSaveQrCodeBindingImpl;
import com.project.jxc.databinding.FragmentSpecialBindingImpl;
import com.project.jxc.databinding.FragmentStudyCompleteBindingImpl;
import com.project.jxc.databinding.FragmentStudyCourseBindingImpl;
import com.project.jxc.databinding.FragmentStudyFirendBindingImpl;
import com.project.jxc.databinding.FragmentTeacherCommentBindingImpl;
import com.project.jxc.databinding.FragmentVipBindingImpl;
import com.project.jxc.databinding.FragmentVipCustomBindingImpl;
import com.project.jxc.databinding.HomeTitleBindingImpl;
import com.project.jxc.databinding.ItemCourseListBindingImpl;
import com.project.jxc.databinding.LayoutLoginTitleBindingImpl;
import com.project.jxc.databinding.LayoutSearchBindingImpl;
import com.project.jxc.databinding.LayoutSearchTitleBindingImpl;
import com.project.jxc.databinding.LayoutTitleBindingImpl;
import com.project.jxc.databinding.MineFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses the androidx DataBinderMapper and overrides five of its methods. It declares no
 * instance fields, so any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids serve only as switch labels in getDataBinder and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP. They must be distinct and greater than zero, because a miss in that
   * table yields 0, and 0 is read as "not one of this mapper's layouts". Their values are
   * unrelated to the R.layout resource ids.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 2;

  private static final int LAYOUT_ACTIVITYAPPLY = 3;

  private static final int LAYOUT_ACTIVITYCHAPTERLIST = 4;

  private static final int LAYOUT_ACTIVITYCLOCKDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOLLEGECOURSE = 6;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOURSESCHEDULE = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMINFO = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMLIST = 10;

  private static final int LAYOUT_ACTIVITYFILTERSTUDENT = 11;

  private static final int LAYOUT_ACTIVITYGOLOGIN = 12;

  private static final int LAYOUT_ACTIVITYINDEX = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  /**
   * Numbered 61 while its neighbours run 1 to 60. That works because only distinctness and
   * positivity matter: both the lookup entry and the switch case refer to this constant by name,
   * never by value.
   */
  private static final int LAYOUT_ACTIVITYMSGDETAIL = 61;

  private static final int LAYOUT_ACTIVITYMETHODCOURSE = 16;

  private static final int LAYOUT_ACTIVITYMYCONTRACT = 17;

  private static final int LAYOUT_ACTIVITYNEWWORD = 18;

  private static final int LAYOUT_ACTIVITYPAY = 19;

  private static final int LAYOUT_ACTIVITYPLANS = 20;

  private static final int LAYOUT_ACTIVITYPREVIEW = 21;

  private static final int LAYOUT_ACTIVITYPRIMVIDEO = 22;

  private static final int LAYOUT_ACTIVITYQUIZ = 23;

  private static final int LAYOUT_ACTIVITYREGISTER = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSPECIALCLASS = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYTEACHERCOMMENT = 28;

  private static final int LAYOUT_ACTIVITYTESTANSWER = 29;

  private static final int LAYOUT_ACTIVITYTESTANSWERRESULT = 30;

  private static final int LAYOUT_ACTIVITYTESTGUIDE = 31;

  private static final int LAYOUT_ACTIVITYVIPCUSTOM = 32;

  private static final int LAYOUT_ACTIVITYWELCOME = 33;

  private static final int LAYOUT_FRAGMENTABOUTDETAIL = 34;

  private static final int LAYOUT_FRAGMENTADVANCED = 35;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 36;

  private static final int LAYOUT_FRAGMENTCLOCKINFO = 37;

  private static final int LAYOUT_FRAGMENTCONTRACTDETAIL = 38;

  private static final int LAYOUT_FRAGMENTCOURSEEVALUATION = 39;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTINTRODUCE = 42;

  private static final int LAYOUT_FRAGMENTMETHODDETAIL = 43;

  private static final int LAYOUT_FRAGMENTNEWWORDDETAIL = 44;

  private static final int LAYOUT_FRAGMENTORALPRACTICE = 45;

  private static final int LAYOUT_FRAGMENTSAVEQRCODE = 46;

  private static final int LAYOUT_FRAGMENTSPECIAL = 47;

  private static final int LAYOUT_FRAGMENTSTUDYCOMPLETE = 48;

  private static final int LAYOUT_FRAGMENTSTUDYCOURSE = 49;

  private static final int LAYOUT_FRAGMENTSTUDYFIREND = 50;

  private static final int LAYOUT_FRAGMENTTEACHERCOMMENT = 51;

  private static final int LAYOUT_FRAGMENTVIP = 52;

  private static final int LAYOUT_FRAGMENTVIPCUSTOM = 53;

  private static final int LAYOUT_HOMETITLE = 54;

  private static final int LAYOUT_ITEMCOURSELIST = 55;

  private static final int LAYOUT_LAYOUTLOGINTITLE = 56;

  private static final int LAYOUT_LAYOUTSEARCH = 57;

  private static final int LAYOUT_LAYOUTSEARCHTITLE = 58;

  private static final int LAYOUT_LAYOUTTITLE = 59;

  /**
   * Highest of the contiguous run. Any new layout needs a positive number not already taken, and
   * 61 is already used by LAYOUT_ACTIVITYMSGDETAIL.
   */
  private static final int LAYOUT_MINEFRAGMENT = 60;

  /**
   * Keyed by R.layout resource id, with the local id as the value. The capacity 60 is only an
   * initial size; SparseIntArray grows on demand, so the 61 puts below all fit. get on a missing
   * key returns 0, which getDataBinder treats as a miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once when the outer class is initialised, before any method can read the table. Putting
    // the same layout id twice would keep only the later local id, so each R.layout entry appears
    // once and each local id is used once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply, LAYOUT_ACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_list, LAYOUT_ACTIVITYCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_detail, LAYOUT_ACTIVITYCLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_course, LAYOUT_ACTIVITYCOLLEGECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_schedule, LAYOUT_ACTIVITYCOURSESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_info, LAYOUT_ACTIVITYCUSTOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_list, LAYOUT_ACTIVITYCUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_student, LAYOUT_ACTIVITYFILTERSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_login, LAYOUT_ACTIVITYGOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    // Connects activity_msg_detail to local id 61. Dropping this line would make getDataBinder
    // return null for that layout instead of reaching its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_method_course, LAYOUT_ACTIVITYMETHODCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_contract, LAYOUT_ACTIVITYMYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_word, LAYOUT_ACTIVITYNEWWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plans, LAYOUT_ACTIVITYPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prim_video, LAYOUT_ACTIVITYPRIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_class, LAYOUT_ACTIVITYSPECIALCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_comment, LAYOUT_ACTIVITYTEACHERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_answer, LAYOUT_ACTIVITYTESTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_answer_result, LAYOUT_ACTIVITYTESTANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_guide, LAYOUT_ACTIVITYTESTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_custom, LAYOUT_ACTIVITYVIPCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_detail, LAYOUT_FRAGMENTABOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced, LAYOUT_FRAGMENTADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_info, LAYOUT_FRAGMENTCLOCKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_detail, LAYOUT_FRAGMENTCONTRACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_evaluation, LAYOUT_FRAGMENTCOURSEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce, LAYOUT_FRAGMENTINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_method_detail, LAYOUT_FRAGMENTMETHODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_word_detail, LAYOUT_FRAGMENTNEWWORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oral_practice, LAYOUT_FRAGMENTORALPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_qr_code, LAYOUT_FRAGMENTSAVEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special, LAYOUT_FRAGMENTSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_complete, LAYOUT_FRAGMENTSTUDYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_course, LAYOUT_FRAGMENTSTUDYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_firend, LAYOUT_FRAGMENTSTUDYFIREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_comment, LAYOUT_FRAGMENTTEACHERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_custom, LAYOUT_FRAGMENTVIPCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title, LAYOUT_HOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_title, LAYOUT_LAYOUTLOGINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // Last of the 61 entries; the switch below has exactly one case for each local id put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.activity_pay maps to local
   * 19, the tag must equal "layout/activity_pay_0", and a new ActivityPayBindingImpl wrapping
   * component and view is returned. A layout id absent from the table returns null without
   * touching the view. A known layout whose view has a null tag throws RuntimeException, and one
   * with any other tag throws IllegalArgumentException that quotes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard works only because every local id is positive. A constant set to 0 or below would
    // make its layout look unknown and return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so unknown layouts never call getTag. view
      // must be non-null at this point, or the call throws NullPointerException.
      final Object tag = view.getTag();
      // A null tag is reported before the switch, so the per-layout messages below only ever show
      // non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by calling equals on the string literal with tag as the argument. A tag
      // that is not a String therefore fails the comparison and reaches that case's throw rather
      // than causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only the exact "_0" string is accepted. A tag with another suffix, or one belonging to
          // a different layout, falls through to the throw.
          if("layout/activity_about_0".equals(tag)) {
            // Every call constructs a new binding object; nothing is cached, so binding the same
            // view twice gives two separate instances.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, keeps "known layout with a wrong tag" apart
          // from "unknown layout", which returns null at the end.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          if("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLY: {
          if("layout/activity_apply_0".equals(tag)) {
            return new ActivityApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAPTERLIST: {
          if("layout/activity_chapter_list_0".equals(tag)) {
            return new ActivityChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKDETAIL: {
          if("layout/activity_clock_detail_0".equals(tag)) {
            return new ActivityClockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGECOURSE: {
          if("layout/activity_college_course_0".equals(tag)) {
            return new ActivityCollegeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESCHEDULE: {
          if("layout/activity_course_schedule_0".equals(tag)) {
            return new ActivityCourseScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMINFO: {
          if("layout/activity_custom_info_0".equals(tag)) {
            return new ActivityCustomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMLIST: {
          if("layout/activity_custom_list_0".equals(tag)) {
            return new ActivityCustomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERSTUDENT: {
          if("layout/activity_filter_student_0".equals(tag)) {
            return new ActivityFilterStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLOGIN: {
          if("layout/activity_go_login_0".equals(tag)) {
            return new ActivityGoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if("layout/activity_index_0".equals(tag)) {
            return new ActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // Reached through local id 61. The case label uses the constant, so the value's gap from
        // the 1 to 60 run has no effect on dispatch.
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETHODCOURSE: {
          if("layout/activity_method_course_0".equals(tag)) {
            return new ActivityMethodCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_method_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCONTRACT: {
          if("layout/activity_my_contract_0".equals(tag)) {
            return new ActivityMyContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWORD: {
          if("layout/activity_new_word_0".equals(tag)) {
            return new ActivityNewWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_word is invalid. Received: " + tag);
        }
        // Worked path: R.layout.activity_pay gives local 19, this case accepts only
        // "layout/activity_pay_0", and a tag such as "layout/activity_plans_0" throws with that
        // string in the message.
        case  LAYOUT_ACTIVITYPAY: {
          if("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANS: {
          if("layout/activity_plans_0".equals(tag)) {
            return new ActivityPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMVIDEO: {
          if("layout/activity_prim_video_0".equals(tag)) {
            return new ActivityPrimVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prim_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZ: {
          if("layout/activity_quiz_0".equals(tag)) {
            return new ActivityQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCLASS: {
          if("layout/activity_special_class_0".equals(tag)) {
            return new ActivitySpecialClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERCOMMENT: {
          if("layout/activity_teacher_comment_0".equals(tag)) {
            return new ActivityTeacherCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTANSWER: {
          if("layout/activity_test_answer_0".equals(tag)) {
            return new ActivityTestAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTANSWERRESULT: {
          if("layout/activity_test_answer_result_0".equals(tag)) {
            return new ActivityTestAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTGUIDE: {
          if("layout/activity_test_guide_0".equals(tag)) {
            return new ActivityTestGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCUSTOM: {
          if("layout/activity_vip_custom_0".equals(tag)) {
            return new ActivityVipCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The fragment_ layouts start here and follow the same rule: exact tag match, then a new
        // binding over the same component and view.
        case  LAYOUT_FRAGMENTABOUTDETAIL: {
          if("layout/fragment_about_detail_0".equals(tag)) {
            return new FragmentAboutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCED: {
          if("layout/fragment_advanced_0".equals(tag)) {
            return new FragmentAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if("layout/fragment_clock_in_0".equals(tag)) {
            return new FragmentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKINFO: {
          if("layout/fragment_clock_info_0".equals(tag)) {
            return new FragmentClockInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTDETAIL: {
          if("layout/fragment_contract_detail_0".equals(tag)) {
            return new FragmentContractDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEEVALUATION: {
          if("layout/fragment_course_evaluation_0".equals(tag)) {
            return new FragmentCourseEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCE: {
          if("layout/fragment_introduce_0".equals(tag)) {
            return new FragmentIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETHODDETAIL: {
          if("layout/fragment_method_detail_0".equals(tag)) {
            return new FragmentMethodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_method_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWORDDETAIL: {
          if("layout/fragment_new_word_detail_0".equals(tag)) {
            return new FragmentNewWordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_word_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORALPRACTICE: {
          if("layout/fragment_oral_practice_0".equals(tag)) {
            return new FragmentOralPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oral_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEQRCODE: {
          if("layout/fragment_save_qr_code_0".equals(tag)) {
            return new FragmentSaveQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIAL: {
          if("layout/fragment_special_0".equals(tag)) {
            return new FragmentSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYCOMPLETE: {
          if("layout/fragment_study_complete_0".equals(tag)) {
            return new FragmentStudyCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYCOURSE: {
          if("layout/fragment_study_course_0".equals(tag)) {
            return new FragmentStudyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYFIREND: {
          if("layout/fragment_study_firend_0".equals(tag)) {
            return new FragmentStudyFirendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_firend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERCOMMENT: {
          if("layout/fragment_teacher_comment_0".equals(tag)) {
            return new FragmentTeacherCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPCUSTOM: {
          if("layout/fragment_vip_custom_0".equals(tag)) {
            return new FragmentVipCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETITLE: {
          if("layout/home_title_0".equals(tag)) {
            return new HomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title is invalid. Received: " + tag);
        }
        // The view bound for item_course_list must carry "layout/item_course_list_0" when
        // getDataBinder is called; a tag set to anything else throws.
        case  LAYOUT_ITEMCOURSELIST: {
          if("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINTITLE: {
          if("layout/layout_login_title_0".equals(tag)) {
            return new LayoutLoginTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTITLE: {
          if("layout/layout_search_title_0".equals(tag)) {
            return new LayoutSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        // Last case. Counting the cases shows all 61 local ids have one, and each case either
        // returns or throws.
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every local id
    // found there has a case that returns or throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array returns null before any
   * lookup. For a known layout only views[0]'s tag is read, and a null tag throws. The switch has
   * no cases, so every layout in this table then reaches the final return and yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unknown layout id, which skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;

  }

  /**
   * Reverse of the tag check, e.g. "layout/activity_pay_0" gives R.layout.activity_pay. A null tag
   * or an unregistered string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means InnerLayoutIdLookup is not initialised for a null tag,
    // since its table is built on the first read of sKeys.
    if (tag == null) {
      return 0;
    }
    // A miss in the HashMap gives a null Integer. Unboxing it directly would throw
    // NullPointerException, so the next line turns it into 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name for a binding-variable id, e.g. 4 gives "aboutViewModel" and 0 gives "_all".
   * Any id outside 0 to 57 returns null, because SparseArray.get yields null for a missing key.
   * The first call here initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on every call, holding fresh instances of the mappers from
   * androidx.databinding.library.baseAdapters, com.chad.library and me.spark.mvvm. The initial
   * capacity 3 matches the three adds. The method only lists these mappers and never calls into
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.spark.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids 0 through 57, with no gaps, to their names: 58 entries, matching the
   * initial capacity. As a nested class it is initialised on the first read of sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Puts follow the order of the names, not the ids. 1 and 2 come before 0 because capital
      // letters sort ahead of the underscore and lower-case letters. SparseArray keeps its keys
      // sorted by id anyway, so the order of puts does not change any lookup.
      sKeys.put(1, "IndexModelView");
      sKeys.put(2, "TitleBean");
      // Id 0 belongs to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(3, "aboutDetailViewModel");
      sKeys.put(4, "aboutViewModel");
      sKeys.put(5, "accountManagerViewModel");
      sKeys.put(6, "advancedViewModel");
      sKeys.put(7, "applyViewModel");
      sKeys.put(8, "chapterListViewModel");
      sKeys.put(9, "clockDetailViewModel");
      sKeys.put(10, "clockInViewModel");
      sKeys.put(11, "clockInfoViewModel");
      sKeys.put(12, "collegeCourseViewModel");
      sKeys.put(13, "contractDetailViewModel");
      sKeys.put(14, "courseDetailViewModel");
      sKeys.put(15, "courseEvalutaionViewModel");
      sKeys.put(16, "courseListBean");
      sKeys.put(17, "courseListViewModel");
      sKeys.put(18, "courseScheduleViewModel");
      sKeys.put(19, "customInfoViewModel");
      sKeys.put(20, "customListViewModel");
      sKeys.put(21, "filterStudentViewModel");
      sKeys.put(22, "goLoginViewModel");
      sKeys.put(23, "homeTitleBean");
      sKeys.put(24, "homeViewModel");
      sKeys.put(25, "homeVipCoustomViewModel");
      sKeys.put(26, "imgPreviewViewModel");
      sKeys.put(27, "introduceViewModel");
      sKeys.put(28, "loginViewModel");
      sKeys.put(29, "messageViewModel");
      sKeys.put(30, "methodCourseViewModel");
      sKeys.put(31, "methodDetailViewModel");
      sKeys.put(32, "mineViewModel");
      sKeys.put(33, "myContractViewModel");
      sKeys.put(34, "newWordDetailViewModel");
      sKeys.put(35, "newWordViewModel");
      sKeys.put(36, "oralPracticeViewModel");
      sKeys.put(37, "payViewModel");
      sKeys.put(38, "plansViewModel");
      sKeys.put(39, "primCourseViewModel");
      sKeys.put(40, "quizViewModel");
      sKeys.put(41, "registerViewModel");
      sKeys.put(42, "saveQRCodeViewModel");
      sKeys.put(43, "searchViewModel");
      sKeys.put(44, "specialClassViewModel");
      sKeys.put(45, "specialViewModel");
      sKeys.put(46, "splashViewModel");
      sKeys.put(47, "studyClassViewModel");
      sKeys.put(48, "studyCompleteViewModel");
      sKeys.put(49, "studyFirendViewModel");
      sKeys.put(50, "teacherCommentViewModel");
      sKeys.put(51, "testAnswerResultViewModel");
      sKeys.put(52, "testAnswerViewModel");
      sKeys.put(53, "testGuideViewModel");
      // "titleBean" at 54 and "TitleBean" at 2 are separate entries, because the names differ in
      // case.
      sKeys.put(54, "titleBean");
      sKeys.put(55, "vipCoustomViewModel");
      sKeys.put(56, "vipViewModel");
      sKeys.put(57, "welcomeViewModel");
    }
  }

  /**
   * Holds the tag-to-layout pairs used by getLayoutId. It is kept in its own nested class so the
   * map is built only when a non-null tag is first looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to R.layout ids, 61 entries. The capacity 60 is an initial size and the
     * HashMap resizes as needed. Each key must match, character for character, the literal that
     * the corresponding switch case compares against, or getLayoutId and getDataBinder would
     * disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Keys use the same "layout/<name>_0" shape as the switch literals, so the result of
      // getLayoutId for a tag is the layout id for which getDataBinder accepts that same tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_apply_0", R.layout.activity_apply);
      sKeys.put("layout/activity_chapter_list_0", R.layout.activity_chapter_list);
      sKeys.put("layout/activity_clock_detail_0", R.layout.activity_clock_detail);
      sKeys.put("layout/activity_college_course_0", R.layout.activity_college_course);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_schedule_0", R.layout.activity_course_schedule);
      sKeys.put("layout/activity_custom_info_0", R.layout.activity_custom_info);
      sKeys.put("layout/activity_custom_list_0", R.layout.activity_custom_list);
      sKeys.put("layout/activity_filter_student_0", R.layout.activity_filter_student);
      sKeys.put("layout/activity_go_login_0", R.layout.activity_go_login);
      sKeys.put("layout/activity_index_0", R.layout.activity_index);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      // Maps the msg_detail tag to its resource id. The layout's local id of 61 plays no part in
      // this table, which stores only R.layout values.
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_method_course_0", R.layout.activity_method_course);
      sKeys.put("layout/activity_my_contract_0", R.layout.activity_my_contract);
      sKeys.put("layout/activity_new_word_0", R.layout.activity_new_word);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_plans_0", R.layout.activity_plans);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_prim_video_0", R.layout.activity_prim_video);
      sKeys.put("layout/activity_quiz_0", R.layout.activity_quiz);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_special_class_0", R.layout.activity_special_class);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_teacher_comment_0", R.layout.activity_teacher_comment);
      sKeys.put("layout/activity_test_answer_0", R.layout.activity_test_answer);
      sKeys.put("layout/activity_test_answer_result_0", R.layout.activity_test_answer_result);
      sKeys.put("layout/activity_test_guide_0", R.layout.activity_test_guide);
      sKeys.put("layout/activity_vip_custom_0", R.layout.activity_vip_custom);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_about_detail_0", R.layout.fragment_about_detail);
      sKeys.put("layout/fragment_advanced_0", R.layout.fragment_advanced);
      sKeys.put("layout/fragment_clock_in_0", R.layout.fragment_clock_in);
      sKeys.put("layout/fragment_clock_info_0", R.layout.fragment_clock_info);
      sKeys.put("layout/fragment_contract_detail_0", R.layout.fragment_contract_detail);
      sKeys.put("layout/fragment_course_evaluation_0", R.layout.fragment_course_evaluation);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_introduce_0", R.layout.fragment_introduce);
      sKeys.put("layout/fragment_method_detail_0", R.layout.fragment_method_detail);
      sKeys.put("layout/fragment_new_word_detail_0", R.layout.fragment_new_word_detail);
      sKeys.put("layout/fragment_oral_practice_0", R.layout.fragment_oral_practice);
      sKeys.put("layout/fragment_save_qr_code_0", R.layout.fragment_save_qr_code);
      sKeys.put("layout/fragment_special_0", R.layout.fragment_special);
      sKeys.put("layout/fragment_study_complete_0", R.layout.fragment_study_complete);
      sKeys.put("layout/fragment_study_course_0", R.layout.fragment_study_course);
      sKeys.put("layout/fragment_study_firend_0", R.layout.fragment_study_firend);
      sKeys.put("layout/fragment_teacher_comment_0", R.layout.fragment_teacher_comment);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/fragment_vip_custom_0", R.layout.fragment_vip_custom);
      sKeys.put("layout/home_title_0", R.layout.home_title);
      sKeys.put("layout/item_course_list_0", R.layout.item_course_list);
      sKeys.put("layout/layout_login_title_0", R.layout.layout_login_title);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_search_title_0", R.layout.layout_search_title);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      // Last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch also needs a line
      // here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
    }
  }
}
