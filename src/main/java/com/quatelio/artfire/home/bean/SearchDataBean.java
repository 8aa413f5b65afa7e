/*
 * Carries a search-page reply made of an outer message, an int result code, a log text and an
 * appendData. That appendData holds two plain string lists and a list of ModulesBean groups, and
 * each group is a title with its own list of words. The classes only store and return references.
 * None of the lists is copied, checked or given a default, so each is null until a setter runs.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * Search page data: placeholder text, search types and word modules (hot searches).
 */
public class SearchDataBean {
    private String message;
    private int resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        private List<String> placeholder;
        /**
         * A bare list of strings with no link to placeholder; nothing makes the two lists equal in
         * length, so any pairing by index is up to the caller.
         */
        private List<String> searchtype;
        private List<ModulesBean> modules;

        public List<String> getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(List<String> placeholder) {
            this.placeholder = placeholder;
        }

        public List<String> getSearchtype() {
            return searchtype;
        }

        public void setSearchtype(List<String> searchtype) {
            this.searchtype = searchtype;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        public void setModules(List<ModulesBean> modules) {
            this.modules = modules;
        }

        public static class ModulesBean {
            private String title;
            /**
             * Each module keeps its own words list, so two modules share entries only if the same
             * list object is passed to both setters.
             */
            private List<String> words;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getWords() {
                return words;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }
    }
}
