/*
 * Home page product list: the shared result fields plus data, which wraps the HomePageListModel
 * list one level down.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.HomePageListModel;

import java.util.List;

/**
 * 首页产品列表
 */
public class HomePageListResponse extends ResponseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Products are read as getData().getList(); a null data makes that chain throw.
     */
    public static class DataBean {

        private List<HomePageListModel> list;

        public List<HomePageListModel> getList() {
            return list;
        }

        public void setList(List<HomePageListModel> list) {
            this.list = list;
        }
    }
}
