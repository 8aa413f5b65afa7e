/*
 * Wraps a response whose appendData holds a list of modules, each with just a String id and a
 * name, beside the envelope fields. These are plain holders with no logic, and the list is stored
 * and returned as the same object.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 新人必修课模块。
 */
public class NewPersonCourseBean {
    private int resultType;
    private String message;
    private String logMessage;
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * Null until set; for callers iterating it, an empty list is a different state from null.
         */
        private List<ModuleListBean> moduleList;

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        public static class ModuleListBean {
            /**
             * A String, so compare ids with equals() rather than ==.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
