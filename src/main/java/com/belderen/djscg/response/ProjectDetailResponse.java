/*
 * Wraps a single ProjectDetailModel under data.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ProjectDetailModel;

public class ProjectDetailResponse extends ResponseMsg {

    private ProjectDetailModel data;

    public ProjectDetailModel getData() {
        return data;
    }

    public void setData(ProjectDetailModel data) {
        this.data = data;
    }

    /**
     * Declared without static, so a DataBean can only be created through an existing
     * ProjectDetailResponse instance, and its ProjectDetailModel is held apart from data.
     */
    public class DataBean {
        private ProjectDetailModel projectDetailModel;

        public ProjectDetailModel getProjectDetailModel() {
            return projectDetailModel;
        }

        public void setProjectDetailModel(ProjectDetailModel projectDetailModel) {
            this.projectDetailModel = projectDetailModel;
        }
    }
}
