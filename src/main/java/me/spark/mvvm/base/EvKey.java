/*
 * Holds string keys, one per event, that other code can pass and compare to tell events apart,
 * grouped loosely by feature. Each constant is mostly named after its value with an Ev suffix, as
 * getCourseListEv holds "getCourseList". No two constants share a value, and the class has no
 * state and no methods, only these keys.
 */
package me.spark.mvvm.base;

public class EvKey {
    /**
     * As static final String literals these keys are compile-time constants that Java copies into
     * each class using them, so a changed value only reaches callers after they are recompiled.
     */
    public static final String getApiTokenEv = "getApiToken";
    public static final String sendVerificationEv = "sendVerification";
    public static final String checkVerificationEv = "checkVerification";
    public static final String checkPhoneCodeEv = "checkPhoneCode";

    // 1.接口登录
    public static final String loginFailureEv = "loginFailure";
    public static final String passLoginEv = "passLogin";
    public static final String loginStatusEv = "loginStatus";

    // 1.接口获取课程列表
    public static final String getCourseListEv = "getCourseList";

    // 1.接口完成账号设置
    public static final String saveTargetInfoEv = "saveTargetInfo";
    public static final String saveItemOfUserEv = "saveItemOfUser";
    public static final String getTargetOptionEv = "getTargetOption";
    public static final String saveNoSCCrmUserInfoEv = "saveNoSCCrmUserInfo";
    /**
     * saveNoSCCrmUser is a prefix of saveNoSCCrmUserInfo just above. Keys must be matched by full
     * equality, not by how they start, or the info key would also match this one.
     */
    public static final String saveNoSCCrmUserEv = "saveNoSCCrmUser";
    public static final String getSubjectOfItemsEv = "getSubjectOfItems";

    public static final String getInviteNumEv = "getInviteNum";

    // 2 全部大学课程
    public static final String getCollegeClassEv = "getCollegeClass";


    // 2 专项课程
    public static final String getSpecialClassEv = "getSpecialClass";
    // 2.1 专项课程详情
    public static final String getSpecialDetailEv = "getSpecialDetail";

    public static final String getNoticeEv = "getNotice";
    public static final String customizationEv = "customization";
    public static final String getAllMethodEv = "getAllMethod";
    public static final String getUserTargetEv = "getUserTarget";
    public static final String uploadVideoEv = "uploadVideo";
    public static final String appraiseEv = "appraise";
    public static final String studyLikeEv = "studyLike";

    public static final String reviesLearnEv = "reviesLearn";
    /**
     * getAll is a prefix of getAllMethod, declared earlier, which is another case where only exact
     * comparison tells two keys apart.
     */
    public static final String getAllEv = "getAll";

    public static final String getUserElectronicContractEv = "getUserElectronicContract";

    public static final String queryListEv = "queryList";

    public static final String selectByUserIdEv = "selectByUserId";

    // 3.1 获取首页导航上完整课表
    public static final String getIndexWeekDayCourseEv = "getIndexWeekDayCourse";

    public static final String getPageListEv = "getPageList";


    public static final String getCollegeClassChapterEv = "getCollegeClassChapter";
    public static final String getQuizChapterByChapterIdEv = "getQuizChapterByChapterId";
    public static final String getStudyDataByUserIdEv = "getStudyDataByUserId";
    public static final String addTestResultEv = "addTestResult";
    public static final String selectByChapterNameEv = "selectByChapterName";
    public static final String testResultEv = "testResult";


    /**
     * getChapter is likewise a prefix of getChapterFeedBack, getChapterPageList and
     * getChapterByChapterId.
     */
    public static final String getChapterEv = "getChapter";
    public static final String getChapterFeedBackEv = "getChapterFeedBack";


    public static final String getUserInfoByUserIdEv = "getUserInfoByUserId";
    public static final String appFinishChapterStudyEv = "appFinishChapterStudy";
    public static final String getPostListByUserIdEv = "getPostListByUserId";

    public static final String unifiedOrderEv = "unifiedOrder";
    public static final String findPromotionResultEv = "findPromotionResult";
    public static final String noSoloCardEv = "noSoloCard";

    public static final String appliationMsgEv = "appliationMsg";
    /**
     * The names of this key and the next carry a Url part that their values lack:
     * appStartStudyUrlEv holds "appStartStudy" and readMsgUrlEv holds "readMsg".
     */
    public static final String appStartStudyUrlEv = "appStartStudy";
    public static final String readMsgUrlEv = "readMsg";

    // 课程体系 调用课程详情
    public static final String getChapterPageListEv = "getChapterPageList";
    public static final String getChapterByChapterIdEv = "getChapterByChapterId";


    public static final String saveNewWordEv = "saveNewWord";
    public static final String selectNewWordEv = "selectNewWord";
    /**
     * Here the value, not the name, carries the Url part: deleteNewWordEv holds
     * "deleteNewWordUrl", so anything matching the raw string must use that text.
     */
    public static final String deleteNewWordEv = "deleteNewWordUrl";


    public static final String courseJurisdictionEv = "courseJurisdiction";
    public static final String stageChapterListEv = "stageChapterList";

    // 更新卡牌数据
    public static final String appFinishCardEv = "appFinishCard";

    public static final String getCardDayListEv = "getCardDayList";
    public static final String getCustomScheduleEv = "getCustomSchedule";

    public static final String registerEv = "register";

    public static final String audioCommentOfYZSEv = "audioCommentOfYZS";

    // 邀请点评
    public static final String addUserInviteCommentLogEv = "addUserInviteCommentLog";
    public static final String getPosterCardImgEv = "getPosterCardImg";

    public static final String getSearchCourseEv = "getSearchCourse";

    // 进阶课界面
    public static final String getAdvancedClassEv = "getAdvancedClass";
    public static final String getMonthCollegeClassEv = "getMonthCollegeClass";
    // card 提交测试答案信息和测试时间
    public static final String finishTestQuizEv = "finishTestQuiz";

    public static final String teacherCommentEv = "teacherComment";

    public static final String courseReviewUserEv = "courseReviewUser";

    public static final String getStudyMsgEv = "getStudyMsg";
    public static final String getTeachersEv = "getTeachers";
    public static final String refreshHomeEv = "refreshHome";
    /**
     * A key added here needs a value no other constant uses, since a repeated value would make two
     * events indistinguishable to code that compares strings.
     */
    public static final String vipIndexDataEv = "vipIndexData";
}
