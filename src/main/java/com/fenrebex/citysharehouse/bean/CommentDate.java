package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * A hotel's comments filtered by a tag title (COMMENTHOU with title): data is the comment list, each
 * comment as in Comment (without a reply).
 */
public class CommentDate {

    /**
     * Reuses Comment's comment type, but data is the list itself rather than wrapped in an object
     * as in Comment.
     */
    private List<Comment.DataBean.CommentBean> data;

    public List<Comment.DataBean.CommentBean> getData() {
        return data;
    }

    public void setData(List<Comment.DataBean.CommentBean> data) {
        this.data = data;
    }
}
