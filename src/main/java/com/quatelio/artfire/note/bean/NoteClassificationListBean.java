/*
 * Holds the category list reply. Each ListBean exposes an id, title, description, note count and
 * containment flag, and only tlid and title have setters.
 */
package com.quatelio.artfire.note.bean;

import java.util.List;

/**
 * 笔记分类列表 (listtag): 分类 id、标题、说明、笔记条数，contain = 1 表示该笔记已在此分类
 */
public class NoteClassificationListBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The same int type as the tlid that CreateClassification returns.
             */
            private int tlid;
            private String title;
            private String desc;
            /**
             * NoteClassificationAdapter shows this as (n), so 12 becomes (12).
             */
            private int notecount;
            /**
             * Has a getter only, like desc and notecount, and reads 0 when never filled.
             */
            private int contain;

            public int getTlid() {
                return tlid;
            }

            public void setTlid(int tlid) {
                this.tlid = tlid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public int getNotecount() {
                return notecount;
            }

            public int getContain() {
                return contain;
            }
        }
    }
}
