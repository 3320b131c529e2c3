/*
 * Collects the server endpoint paths the app calls as public static strings, one field per
 * endpoint, each labelled by the comment above it. Every value is a path that starts with a slash
 * and carries no host, so request code must join it to a base address. The first segment names the
 * service area: /system for accounts, notices and surveys, /course for study content, and /order
 * for the WeChat unified order. A second segment of common marks the login, code, token, register
 * and upload paths, while most others sit under auth. The fields are not final, so an assignment
 * anywhere in the process changes the path every later reader sees.
 */
package com.project.jxc.app.httpurl;

/**
 * Several fields hold the same path. getSpecialDetailUrl and getChapterPageListUrl both point at
 * chapter getPageList, and getUserChapterUrl and getSearchCourseUrl both point at chapter
 * getUserChapter. When a path changes for one feature, every field that repeats it must be edited.
 * The class has no methods, and its fields are read straight off the class name without an
 * instance.
 */
public class HttpUrl {
    //登录
    //密码登录
    public static String passLoginUrl = "/system/common/app/login";
    //发送验证码
    public static String sendVerificationCode = "/system/common/getMobileCodeOfGeneral";
    //验证码登录
    public static String checkVerificationCode = "/system/common/checkPhoneCode/signIn";
    //校验验证码
    public static String checkPhoneCodeUrl = "/system/common/checkPhoneCode";
    //获取请求token
    public static String getApiToken = "/system/common/getApiToken";
    //注册
    public static String registerUrl="/system/common/register";


    /**
     * 专题课推荐
     */
    public static String getSpecialDetailUrl = "/course/auth/app/chapter/getPageList";
    /**
     * 上传文件
     */
    public static String uploadVideoUrl = "/course/common/uploadVideo";

    /**
     * 首页课程推荐
     */
    public static String getCourseListUrl = "/course/auth/app/chapter/getCourseList";

    //获取课程分类列表
    public static String getAllUrl = "/course/auth/category/getAll";

    //获取课程方法列表
    public static String getAllMethodUrl = "/course/auth/app/methodCourse/getAll";

    //方法进阶课程
    public static String getUserChapterUrl = "/course/auth/app/chapter/getUserChapter";

    //学院课,直播课,录播课列表
    public static String getCollegeClassUrl = "/course/auth/app/chapter/getCollegeClass";

    //根据课程id查询章节列表
    public static String getCollegeClassChapterUrl = "/course/auth/app/chapter/getCollegeClassChapter";

    //录播课根据课程id查询章节列表
    public static String getChapterPageListUrl = "/course/auth/app/chapter/getPageList";

    //开始学习
    public static String getChapterUrl = "/course/auth/app/study/appStartStudy/Chapter";
    /**
     * Holds the same path as getChapterUrl on the line above. The two fields are separate strings,
     * so editing only one of them moves just the callers that read that field, while the others
     * keep the old study-start path.
     */
    public static String appStartStudyUrl = "/course/auth/app/study/appStartStudy/Chapter";

    //获取首页系统通知的数据
    public static String appliationMsgUrl = "/system/auth/ApplicationMsg/appSelect/appliationMsg";

    //获取应用内容列表
    public static String getPageListUrl = "/system/auth/ApplicationContent/getPageList";

    //结束课程，学习完成调接口
    public static String appFinishChapterStudyUrl = "/course/auth/app/study/appFinishChapterStudy";

    //已读系统通告消息
    public static String readMsgUrl = "/system/auth/ApplicationMsg/userRecord/save";

    //获取上节所学习的数据（继续学习）
    public static String getStudyMsgUrl = "/course/auth/app/study/appStartStudy/getStudyMsg";

    //评价
    public static String appraiseUrl = "/course/auth/app/chapter/appraise";

    //语音评测
    public static String audioCommentOfYZSUrl = "/course/auth/chapter/audioCommentOfYZS";

    //获取课程反馈
    public static String getChapterFeedBackUrl = "/course/auth/app/chapter/getChapterFeedBack";

    //我的页面获取邀请码
    public static String getInviteNumUrl = "/course/auth/appNative/prosonalCenter/getInviteNum";

    //我的页面获取电子合同链接
    public static String getUserElectronicContractUrl = "/course/auth/appNative/prosonalCenter/getUserElectronicContract";

    //获取用户学习数据
    public static String getStudyDataByUserIdUrl = "/course/auth/appNative/prosonalCenter/getStudyDataByUserId";

    //获取用户信息
    public static String getUserInfoByUserIdUrl = "/course/auth/appNative/prosonalCenter/getUserInfoByUserId";

    //获取用户帖子列表
    public static String getPostListByUserIdUrl = "/course/auth/appNative/studyScircle/getPostListByUserId";

    //生成分享打卡卡片
    public static String getPosterCardImgUrl = "/system/graphics2D/getPosterCardImg";

    //保存邀请用户数据
    public static String addUserInviteCommentLogUrl = "/course/auth/app/study/appStartStudy/addUserInviteCommentLog";

    //查询用户角色是什么课程权限
    public static String courseJurisdictionUrl = "/course/auth/appNative/prosonalCenter/courseJurisdiction";

    //老师评论
    public static String teacherCommentUrl = "/course/auth/appNative/prosonalCenter/teacherComment";

    //查询相关问题列表
    public static String queryListUrl = "/course/auth/appNative/studyScircle/queryList";

    //研讨圈复习
    public static String reviesLearnUrl = "/course/auth/appNative/studyScircle/reviesLearn";

    //点赞   取消点赞
    public static String studyLikeUrl = "/course/auth/appNative/studyScircle/like";

    //研讨圈打卡列表
    public static String getCardDayListUrl = "/course/auth/appNative/studyScircle/getCardDayList";

    //添加进阶课程记录
    public static String addTestResultUrl = "/course/auth/app/chapter/addTestResult";

    //答案返回接口
    public static String testResultUrl = "/course/auth/app/chapter/testResult";

    //卡片未完成打卡接口
    public static String noSoloCardUrl = "/course/auth/app/study/noSoloCard";

    //学习结束
    public static String appFinishCardUrl = "/course/auth/app/study/appFinishCard";

    //学生拥有的课程(学生和老师不同)
    public static String getSubjectOfItemsUrl = "/system/auth/subjectInfo/getSubjectOfItems";

    //进阶课程试卷
    public static String getQuizChapterByChapterIdUrl = "/course/auth/app/chapter/getQuizChapterByChapterId";

    //通过搜索课程名进入课程详情
    public static String selectByChapterNameUrl = "/course/auth/app/chapter/selectByChapterName";

    //新增试卷记录
    public static String finishTestQuizUrl = "/course/auth/app/vip/customization/finishTestQuiz";

    //查询目标选项
    public static String getTargetOptionUrl = "/course/auth/userVipCourse/getTargetOption";

    //查询我的学生档期规划数据
    public static String getCustomScheduleUrl = "/course/auth/app/vip/customization/getCustomSchedule";

    //通过课程id获取进阶课程核心目标
    public static String getUserTargetUrl = "/course/auth/app/vip/customization/getUserTarget";

    //分期课
    public static String stageChapterListUrl = "/course/auth/app/vip/customization/stageChapterList";

    //保存目标信息
    public static String saveTargetInfoUrl = "/course/auth/userVipCourse/saveTargetInfo";

    //首页进阶课程
    public static String customizationUrl = "/course/auth/app/vip/customization/getUserChapter";

    //保存买家信息并提交问卷调查
    public static String saveNoSCCrmUserInfoUrl = "/system/auth/crmUserInfo/saveNoSCCrmUserInfo";
    /**
     * Repeats the path of saveNoSCCrmUserInfoUrl under a second name. Both reach the same
     * survey-save endpoint, so each field must be updated if that endpoint moves, or callers of
     * the two names will diverge.
     */
    public static String saveNoSCCrmUserUrl = "/system/auth/crmUserInfo/saveNoSCCrmUserInfo";

    //课程调查
    public static String saveItemOfUserUrl = "/system/auth/subjectInfo/app/saveItemOfUser";

    //vip首页
    public static String vipIndexDataUrl = "/course/auth/app/vip/customization/indexData";

    //权限管课老师下所有课程审核名单
    public static String courseReviewUserUrl = "/course/auth/courseReviewUser/getPageList";

    //查询晋级结果
    public static String findPromotionResultUrl = "/system/auth/subjectInfo/findPromotionResult";

    //获取老师列表
    public static String getTeachersUrl = "/system/auth/sysUser/getTeachers";

    //查询课程项下所有进阶课程
    public static String getChapterByChapterIdUrl = "/course/auth/app/chapter/getChapterByChapterId";

    //首页本周课程日历
    public static String getIndexWeekDayCourseUrl = "/course/auth/app/collegeClass/getIndexWeekDayCourse";

    //日历查询课程
    public static String getMonthCollegeClassUrl = "/course/auth/app/collegeClass/getMonthCollegeClass";

    //查询推荐课程
    public static String getSearchCourseUrl = "/course/auth/app/chapter/getUserChapter";

    //保存生词
    public static String saveNewWordUrl = "/course/auth/newWord/save";

    //查询生词
    public static String selectByUserIdUrl = "/course/auth/newWord/selectByUserId";

    //获取生词树结构
    public static String selectNewWordUrl = "/course/auth/newWord/select";

    //删除生词
    public static String deleteNewWordUrl = "/course/auth/newWord/delete";

    //微信统一下单
    public static String unifiedOrderUrl = "/order/mbrWechatOrder/unifiedOrder";



}
