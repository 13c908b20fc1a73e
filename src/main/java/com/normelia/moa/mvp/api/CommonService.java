/*
 * Retrofit service interface declaring the app's REST calls: version check and push registration,
 * login and user lookup, internal and external mail, information articles with visit history and
 * feedback, official documents and workflow steps, attachments and file download. Each method maps
 * one HTTP verb and one relative path. Most paths are resolved against the Retrofit base URL, but
 * those starting with /api/ replace the base URL's path, and @Url methods take their whole address
 * at call time. Methods returning Observable<Response<Void>> expose only the status code, while
 * the others deliver the deserialised body.
 */
package com.normelia.moa.mvp.api;

import com.normelia.moa.mvp.model.ExtResultListModel;
import com.normelia.moa.mvp.model.ExtResultModel;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamExternalMailDetails;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.Param.ParamToReaded;
import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.Param.ParamWOBack;
import com.normelia.moa.mvp.model.Param.ParamWOFlow;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.ExtMail;
import com.normelia.moa.mvp.model.entity.ExternalDep;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.ParamBundleNotifi;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.model.entity.subCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonService {

    String HEADER_CONTENT_TYPE = "Content-Type: application/json";

    //应用控制
    //  版本更新
    @GET("file/app/check")
    Observable<ResultModel<AppVertion>> getVertion(@Query("ver") String ver);

    //  注册极光推送ID
    @PUT("user/android")
    Observable<Response<Void>> sendRegisterId(@Query("loginid") String loginid, @Query("androidid") String androidid);

    //用户验证
    //  登陆
    @POST("user/login/{loginId}/{password}")
    Observable<ResultModel<UserInfo>> getLogin(@Path("loginId") String loginId, @Path("password") String password);

    //  获取所有人员
    @GET("user/list")
    Observable<List<UserInfo>> getUserList();

    //  获取next_user
    @GET("user/{transitionGuid}/{processVersionGuid}")
    Observable<ResultListModel<UserInfo>> getNextUsers(@Path("transitionGuid") String transitionGuid, @Path("processVersionGuid") String processVersionGuid);

    //  获取人员搜索
    @GET("user/search/{pinyin}")
    Observable<ResultListModel<UserInfo>> getUserSearch(@Path("pinyin") String pinyin);

    //  获取当前用户 isgov 状态
    @GET("user/isgov")
    Observable<ResultModel<Boolean>> getGov(@Query("guid") String guid);

    //邮件管理
    //  获取内部邮件列表
    @GET("mail/list")
    Observable<ResultListModel<Mail>> getMailList(@QueryMap Map<String, Object> parames);

    //  读取邮件详情
    @GET("mail/{guid}")
    Observable<Mail> getMail(@Path("guid") String guid);

    //  获取邮件已读
    @GET("user/read")
    Observable<List<UserInfo>> getMailReadUsers(@Query("outMailGuid") String outMailGuid);

    //  获取内部邮箱类型
    @GET("/api/mailbox/{guid}")
    Observable<ResultListModel<MailBoxType>> getDbmailBoxType(@Path("guid") String mailGuid);
    //      邮件添加收件人
    @PUT("mail/to")
    Observable<Response<Void>> addMailUsers(@Body ParamMailAddUsers users);

    //  外部邮件
    //      删除外部邮件
    @DELETE("mail/del")
    Observable<Response<Void>> toExternalDraftBox(@Query("mailGuids") String mailGuids);
    //      获取外部邮件代办内容
    @GET("mail/page")
    Observable<ResultListModel<ExternalMail>> getExternalMailList(@Query("limit") int limit,
                                                                  @Query("offset") int offset,
                                                                  @Query("BoxType") int boxType,
                                                                  @Query("SubUserID") String subUserID,
                                                                  @Query("StartTime") String startTime,
                                                                  @Query("EndTime") String endTime,
                                                                  @Query("mailtitle") String mailtitle);
    //      获取外部邮件详情
    @POST("mail/info")
    Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(@Body ParamExternalMailDetails param);
    //      获取外部邮件代办内容
    @POST("mail")
    Observable<ResultListModel<ExternalMail>> getExternalMailList(@Body ParamExternalMail param);
    //      获取外部邮件详情
    @GET("mail/info")
    Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(@Query("pos") int pos,
                                                                @Query("stype") String stype,
                                                                @Query("mailguid") String mailguid,
                                                                @Query("userid") String userid);

                //      发送外部邮件
    @POST("mail/send")
    Observable<ExtResultModel<String>> sendExtMail(@Body ExtMail extMail);
    //      获取外部单位
    @GET("mail/dept")
    Observable<ExtResultListModel<ExternalDep>> getExternalDep(@Query("keywords") String keywords, @Query("userId") String userId);
    //      获取全部机构
    @GET("mail/allDept")
    Observable<ExtResultListModel<ExternalDep>> getExternalDepAll(@Query("userName") String userName);
    //  站内邮件
    //      发送邮件
    @POST("mail")
    Observable<Mail> sendMail(@Body Mail mail);
    //      删除草稿数据
    @DELETE("mail")
    Observable<Response<Void>> deleteMail(@Query("guids") String guids);
    //      邮件标记为已处理
    @PUT("mail/task")
    Observable<Response<Void>> mailTask(@Body ParamTask parames);
    //      邮件还原
    @PUT("mail/restore")
    Observable<Response<Void>> restoreMail(@Query("guids") String guids);
    //      邮件全部标记已读
    @PUT("mail/task/batch")
    Observable<Response<Void>> finishedMail(@Query("userGuid") String userGuid,@Query("guids") String guids);
    //      草稿转为代办
    @PUT("mail/toDraftBox")
    Observable<Response<Void>> toDraftBox(@Query("guids") String guids);
    //      邮件标记为已读
    @PUT("mail/read")
    Observable<Response<Void>> mailToRead(@Body BaseParamMail param);
    //      撤回邮件
    @HTTP(method = "DELETE", path = "mail/withdraw/{outMailGuid}", hasBody = true)
    Observable<Response<Void>> withdrawMail(@Path("outMailGuid") String outMailGuid, @Body List<String> userInfos);
    //          新增邮件反馈
    @POST("mail/feedback")
    Observable<Response<Void>> addFeedBack(@Body FeeBack feeBack);


    //信息管理

    //  获取信息管理下subcatg
    @GET("catg/type")
    Observable<ResultListModel<subCategory>> getWebInfoBoxType(@Query("guid") String guid,@Query("type") int type);

    //  获取信息管理详情
    @GET("article/{guid}")
    Observable<ResultModel<WebInfo_Infomation>> getWebInfo_Infomation(@Path("guid") String guid);

    //  加载分页信息管理内容
    @GET("article/page/{pageIndex}")
    Observable<ResultListModel<WebInfo_Infomation>> getWebInfo_Infomations(@Path("pageIndex") int pageIndex, @QueryMap Map<String, Object> parames);

    //  信息历史访问
        //  添加信息历史访问
    @POST("history")
    Observable<Response<Void>> addWebInfoHistory(@Body WebInfoVisitHistory webInfoVisitHistory);
        //  获取信息历史访问
    @GET("history/{guid}")
    Observable<ResultListModel<WebInfoVisitHistory>> getWebInfoVisitHistories(@Path("guid") String guid);
        //  批量标记为已读
    @POST("history/batch")
    Observable<Response<Void>> getToReaded(@Body ParamToReaded paramToReaded);

    //  信息反馈
        //  添加信息反馈
    @POST("comment")
    Observable<Response<Void>> addWebInfoFeedBack(@Body WebInfoFeedBack webInfoFeedBack);
    //      获取信息反馈
    @GET("comment/{guid}")
    Observable<ResultListModel<WebInfoFeedBack>> getWebInfoFeedBacks(@Path("guid") String guid);

    //通知公告
    //获取待办事项统计
    @GET("Count")
    Observable<Notification> getNotification(@Query("userGuid") String userGuid);
    //存储档案分类
    @GET("archvie/group")
    Observable<List<ArchiveFileGroup>> getArchiveFileGroups(@Query("archiveType") @com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup int archiveType);
    //获取直属部门
    @GET("archvie/group/GetDepartmentsDirectlyUnder")
    Observable<List<DepartmentsDirectlyUnder>> getGetDepartmentsDirectlyUnder(@Query("status") int status);
    /**
     * Sends the ParamBundleNotifi body with PUT to count/push. With a Void body type, the caller
     * learns the outcome only from the status code; a 204, for instance, carries no content at
     * all.
     */
    @PUT("count/push")
    Observable<Response<Void>> sendBundleNotifi(@Body ParamBundleNotifi param);

    //发公文
    //选择用户树
    @GET("dept/tree")
    Observable<ResultModel<List<OU>>> getOUTree();

    /**
     * Returns a bare List with no result wrapper, so an error surfaces only as a non-2xx status,
     * which Retrofit delivers to onError as an HttpException. Passing null for deptGuid drops the
     * parameter, so the request goes out as plain dept/deptuser. getDeptUsersByOperationRole reads
     * dept/role/deptuser into the same DeptUser type, narrowed by operation, department and user.
     */
    @GET("dept/deptuser")
    Observable<List<DeptUser>> getDeptUsers(@Query("deptGuid") String deptGuid);

    //获取公文详情
    @GET("form/sw/{guid}")
    Observable<ResultModel<WD_25>> getDocDetails(@Path("guid") String guid);

    //获取分页公文信息
    @GET("work/page/{pageIndex}")
    Observable<ResultListModel<WorkFlowItem>> getDocuments(@Path("pageIndex") int pageIndex,@QueryMap Map<String, Object> parames);

    //更新公文信息
    @PUT("form/sw")
    Observable<Response<Void>> UpdateWD25(@Body WD_25 wd25);

    //删除草稿箱公文信息
    @PUT("work/del")
    Observable<Response<Void>> toDraftBoxDoc(@Query("guids") String guids);

    //还原公文
    @PUT("work/restore")
    Observable<Response<Void>> reStoreDoc(@Query("guids") String guids);


    //运行业务流程及流转信息
    //获取工作流编号
    @GET("/api/work/{guid}")
    Observable<ResultModel<TransactionList>> getTeansactionList(@Path("guid") String guid);

    //获取流转GUID
    @GET("/api/transition/{fromActivityGuid}/{processVersionGuid}")
    Observable<ResultModel<TransactionGuid>> getTransitionGuid(@Path("fromActivityGuid") String fromActivityGuid,@Path("processVersionGuid") String processVersionGuid);

    //手机发公文
    @PUT("work")
    Observable<Response<Void>> sendTrans(@Body ParamTransaction paramTransaction);

    //报送发起流程
    //  上下年度
    @GET("work/year")
    Observable<List<String>> getYear(@Query("status") int status);
    //  按类型获取流程
    @GET("work/{type}/{guid}")
    Observable<List<WorkFlowItem>> getWorkFlows(@Path("type") String type, @Path("guid") String guid);
    // 根据Guid获取报送详情
    @GET("wo")
    Observable<ResultModel<WJSB_LSTD>> getWODetails(@Query("guid") String guid);
    // 根据Guid获取下一流转阶段
    @GET("wo/step/next")
    Observable<ResultListModel<WorkFlowTransition>> getNextStep(@Query("workItemGuid") String guid, @Query("transitionGuid") String transitionGuid);
    // 获取回退环节
    @GET("wo/step/previous")
    Observable<ResultListModel<WorkFlowItem>> getBackStep(@Query("workItemGuid") String guid);
    // 获取发送人
    @GET("wo/sender")
    Observable<ResultModel<UserInfo>> getSender(@Query("workItemGuid") String guid);
    // 获取流转信息
    @GET("wo/process")
    Observable<ResultListModel<WorkFlowItem>> getProcess(@Query("processVersionInstanceGuid") String guid);
    //获取默认用户
    @GET("wo/transactor")
    Observable<ResultListModel<UserInfo>> getDefaultUser(@Query("processVersionInstanceGuid") String instanceGuid, @Query("processVersionGuid") String versionGuid, @Query("activityGuid") String activityGuid);
    // 依据角色获取用户列表
    @GET("dept/role/deptuser")
    Observable<List<DeptUser>> getDeptUsersByOperationRole(@Query("operationGuid") String guid,@Query("deptGuid") String deptGuid,@Query("userGuid") String userGuid);
    //转阶段
    @PUT("wo/flow")
    Observable<Response<Void>> transitionFlow(@Body ParamWOFlow paramWOFlow, @Query("userGuid") String userId, @Query("userName") String userName);
    //创建
    @PUT("wo/save")
    Observable<Response<Void>> saveWO(@Query("userGuid") String userId, @Query("userName") String userName, @Body WJSB_LSTD wo);
    //回退
    @PUT("wo/back")
    Observable<Response<Void>> backWO(@Body ParamWOBack paramWOBack);
    //更新
    @PUT("wo/update")
    Observable<Response<Void>> updateWO(@Query("userGuid") String userId, @Query("userName") String userName, @Body WJSB_LSTD wo);
    //根据userGUId获取用户详情
    @GET("user/dept")
    Observable<ResultModel<List<UserInfo>>> getChildUsers(@Query("guid") String guid);
    //删除草稿箱工作事项
    @PUT("wo/delete")
    Observable<Response<Void>> toDraftWOT(@Query("guids") String guids);
    // 获取表单域权限控制
    @GET("form/sw/field/{processVersionGuid}/{activityGuid}")
    Observable<ResultListModel<WorkFlowActivityFiledAccess>> getFiledAccess(@Path("processVersionGuid") String processVersionGuid, @Path("activityGuid") String activityGuid);
    //发收文修改环节完成接口
    @PUT("wo/read")
    Observable<Response<Void>> transitionFlowQY(@Body ParamWOFlow paramWOFlow, @Query("userGuid") String userGuid, @Query("userName") String userName);

    //FW
    @GET("action/{guid}")
    Observable<ResultListModel<WorkFlowsActivityOperation>> getWorkFlowsActivityOperation(@Path("guid") String activityGuid);


    /**
     * Reads form/fw/{guid} into a WD_24, the counterpart of getDocDetails, which reads
     * form/sw/{guid} into a WD_25. The guid is URL-encoded into one path segment, so a value
     * containing a slash still forms a single segment.
     */
    @GET("form/fw/{guid}")
    Observable<ResultModel<WD_24>> getWD24Details(@Path("guid") String guid);
    @GET
    Observable<ResultModel<Object>> getFilePreviewPath(@Url String pdfUrl);


    //work
    @GET("work")
    Observable<ResultModel<WorkFlowItem>> getWork(@Query("guid") String processVersionInstanceGuid);
    //处理事项
    //待办事项
    @GET("wo/todo/page/{pageIndex}")
    Observable<ResultListModel<WorkFlowItem>> getTodoList(@Path("pageIndex") int pageIndex, @QueryMap Map<String,Object> param);
    //征求意见
    @GET("wo/trace/page/{pageIndex}")
    Observable<ResultListModel<WJSB_LSTD>> getTraceList(@Path("pageIndex") int pageIndex, @QueryMap Map<String,Object> param);
//    -------------文件上传---------
    @POST("file/upload")
    Observable<Response<Void>> upload(@Query("guid") String guid, @Query("userGUID") String userGUID, @Query("userName") String userName, @Query("type") String type, @Body MultipartBody file);

    //获取附件信息
    @GET("file/{guid}")
    Observable<ResultListModel<AttachInfo>> getAttachInfos(@Path("guid") String guid);

    @GET
    Observable<okhttp3.ResponseBody> downloadFile(@Url String path);
    /**
     * Same request as downloadFile but returned as a Call instead of an Observable. It can run on
     * the current thread with execute() or asynchronously with enqueue(), and can be stopped with
     * cancel(). A Call runs only once, so retrying it needs clone().
     */
    @GET
    Call<ResponseBody> downloadFileCall(@Url String path);

}
