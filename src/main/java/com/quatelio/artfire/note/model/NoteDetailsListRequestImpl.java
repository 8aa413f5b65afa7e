package com.quatelio.artfire.note.model;

/**
 * 分类下的笔记页用的 NoteDetailsListRequest（同一组请求）
 */
public class NoteDetailsListRequestImpl extends NoteDetailsListRequest {
}
