/*
 * Binds each comment entry to item_teacher_comment. The entry's nickname goes into the
 * teacher-name view and its content into the comment view.
 */
package com.project.jxc.app.mine.comment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.mine.comment.bean.CommentBean;

/**
 * 点评服务列表: the teacher's name and comment on one of the user's posts.
 */
public class TeacherCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder> {

    public TeacherCommentAdapter() {
        super(R.layout.item_teacher_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.ListBean item) {
        // The nickname may come from either "nickname" or "nickName" in the reply, since
        // CommentBean maps both.
        helper.setText(R.id.teacher_name_tv, item.getNickname());
        helper.setText(R.id.comment_content_tv, item.getContent());
    }
}
