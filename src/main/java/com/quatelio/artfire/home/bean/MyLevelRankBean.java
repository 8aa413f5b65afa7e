/*
 * Holds a list of level entries, each with a colour string, a description, a name, an int levelNum
 * and two counts kept as text, all behind plain getters and setters.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The community level ladder (embedded JSON of MyLevelRankActivity).
 */
public class MyLevelRankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        private String levelDes;

        public String getLevelDes() {
            return levelDes;
        }

        public void setLevelDes(String levelDes) {
            this.levelDes = levelDes;
        }

        private String levelName;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * The only numeric field of an entry; unset, it reads 0.
         */
        private int levelNum;

        public int getLevelNum() {
            return levelNum;
        }

        public void setLevelNum(int levelNum) {
            this.levelNum = levelNum;
        }

        /**
         * Kept as a String like workNum, so comparing two entries by these values needs parsing
         * first, since text order puts "10" before "9".
         */
        private String pariseNum;

        public String getPariseNum() {
            return pariseNum;
        }

        public void setPariseNum(String pariseNum) {
            this.pariseNum = pariseNum;
        }

        private String workNum;

        public String getWorkNum() {
            return workNum;
        }

        public void setWorkNum(String workNum) {
            this.workNum = workNum;
        }
    }
}
