/*
 * Holds an envelope of message, resultType and logMessage strings around appendData, which carries
 * a count and a list of ListBean entries. Each ListBean is a flat record of message, link and
 * video fields with plain getters and setters. Only ListBean implements Serializable, so single
 * entries can go through Java serialization while ClassBean and AppendDataBean cannot. Most
 * ListBean fields have a same-named column in the ClassInfoTable schema.
 */
package com.quatelio.artfire.goToClass.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBean {

	/**
	 * The envelope strings are stored as given; nothing here interprets resultType or checks it
	 * before appendData is read.
	 */
	private String message;
	private String resultType;
	/**
	 * Null until set, so callers must check it before reading the list.
	 */
	private AppendDataBean appendData;
	private String logMessage;


	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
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

		/**
		 * Stored on its own and never compared with the size of list, so the two can disagree.
		 */
		private int listnum;
		/**
		 * Stays null if never set; an empty list and a missing one are different states here.
		 */
		private List<ListBean> list;

		public int getListnum() {
			return listnum;
		}

		public void setListnum(int listnum) {
			this.listnum = listnum;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		/**
		 * Every field is a String or boolean, so serializing a ListBean needs no further
		 * Serializable types. No serialVersionUID is declared, so the JVM derives one from the
		 * class shape, and adding or removing a field stops earlier serialized entries from being
		 * read back.
		 */
		public static class ListBean implements Serializable {
			private String body;
			/**
			 * client, crid and msgseq have no matching column in the ClassInfoTable schema, while
			 * that schema has command, capturename and commandflag with no field here.
			 */
			private String client;
			private String content;
			private String contenttype;
			private String courseid;
			private String coverurl;
			private String crid;
			private String fileurl1;
			private String fileurl2;
			private String gcrid;
			private String groupchatid;
			private String groupid;
			/**
			 * imageHeight and imageWidth use camel case, unlike the lower-case video dimension
			 * fields, and the table columns use the same spelling.
			 */
			private String imageHeight;
			private String imageWidth;
			/**
			 * isPlay and isShowLoading also have no column in ClassInfoTable and start as false in
			 * a new instance.
			 */
			private boolean isPlay;
			private boolean isShowLoading;
			private String linktitle;
			private String linktype;
			private String linkurl;
			/**
			 * Held as a String here while the ClassInfoTable column messageId is declared INT.
			 */
			private String messageId;
			private String msgseq;
			private String nickname;
			private String thumbimagename;
			private String time;
			/**
			 * umiid is a String here but an int in ClassMoreInfoBean's MemberBean.
			 */
			private String umiid;
			private String usericon;
			private String userid;
			private String videocateid;
			private String videodesc;
			private String videoduration;
			/**
			 * Like the other dimension, size and duration fields, this is a String, so any
			 * arithmetic needs parsing by the caller, which fails on null or non-numeric text.
			 */
			private String videoheight;
			private String videoid;
			private String videosize;
			private String videostatus;
			private String videotag;
			private String videotitle;
			private String videourl;
			private String videowidth;
			private String voiceduration;

			public String getVideourl() {
				return videourl;
			}

			public void setVideourl(String videourl) {
				this.videourl = videourl;
			}

			public String getVideoid() {
				return videoid;
			}

			public void setVideoid(String videoid) {
				this.videoid = videoid;
			}

			public String getVideowidth() {
				return videowidth;
			}

			public void setVideowidth(String videowidth) {
				this.videowidth = videowidth;
			}

			public String getVideoheight() {
				return videoheight;
			}

			public void setVideoheight(String videoheight) {
				this.videoheight = videoheight;
			}

			public String getVideosize() {
				return videosize;
			}

			public void setVideosize(String videosize) {
				this.videosize = videosize;
			}

			public String getVideoduration() {
				return videoduration;
			}

			public void setVideoduration(String videoduration) {
				this.videoduration = videoduration;
			}

			public String getVideotitle() {
				return videotitle;
			}

			public void setVideotitle(String videotitle) {
				this.videotitle = videotitle;
			}

			public String getCoverurl() {
				return coverurl;
			}

			public void setCoverurl(String coverurl) {
				this.coverurl = coverurl;
			}

			public String getVideodesc() {
				return videodesc;
			}

			public void setVideodesc(String videodesc) {
				this.videodesc = videodesc;
			}

			public String getVideocateid() {
				return videocateid;
			}

			public void setVideocateid(String videocateid) {
				this.videocateid = videocateid;
			}

			public String getVideotag() {
				return videotag;
			}

			public void setVideotag(String videotag) {
				this.videotag = videotag;
			}

			public String getVideostatus() {
				return videostatus;
			}

			public void setVideostatus(String videostatus) {
				this.videostatus = videostatus;
			}

			/**
			 * The accessors name the bean property showLoading while the field is isShowLoading,
			 * so tools that read fields and tools that read accessors see different names; the
			 * same holds for isPlay.
			 */
			public boolean isShowLoading() {
				return isShowLoading;
			}

			public void setShowLoading(boolean isShowLoading) {
				this.isShowLoading = isShowLoading;
			}

			public boolean isPlay() {
				return isPlay;
			}

			public void setPlay(boolean isPlay) {
				this.isPlay = isPlay;
			}

			public String getLinktype() {
				return linktype;
			}

			public void setLinktype(String linktype) {
				this.linktype = linktype;
			}

			public String getBody() {
				return body;
			}

			public void setBody(String body) {
				this.body = body;
			}

			public String getClient() {
				return client;
			}

			public void setClient(String client) {
				this.client = client;
			}

			public String getGroupchatid() {
				return groupchatid;
			}

			public void setGroupchatid(String groupchatid) {
				this.groupchatid = groupchatid;
			}

			public String getUsericon() {
				return usericon;
			}

			public void setUsericon(String usericon) {
				this.usericon = usericon;
			}

			public String getLinktitle() {
				return linktitle;
			}

			public void setLinktitle(String linktitle) {
				this.linktitle = linktitle;
			}

			public String getUserid() {
				return userid;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public String getContenttype() {
				return contenttype;
			}

			public void setContenttype(String contenttype) {
				this.contenttype = contenttype;
			}

			public String getMsgseq() {
				return msgseq;
			}

			public void setMsgseq(String msgseq) {
				this.msgseq = msgseq;
			}

			public String getUmiid() {
				return umiid;
			}

			public void setUmiid(String umiid) {
				this.umiid = umiid;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getGroupid() {
				return groupid;
			}

			public void setGroupid(String groupid) {
				this.groupid = groupid;
			}

			public String getGcrid() {
				return gcrid;
			}

			public void setGcrid(String gcrid) {
				this.gcrid = gcrid;
			}

			public String getCourseid() {
				return courseid;
			}

			public void setCourseid(String courseid) {
				this.courseid = courseid;
			}

			public String getFileurl2() {
				return fileurl2;
			}

			public void setFileurl2(String fileurl2) {
				this.fileurl2 = fileurl2;
			}

			public String getFileurl1() {
				return fileurl1;
			}

			public void setFileurl1(String fileurl1) {
				this.fileurl1 = fileurl1;
			}

			public String getImageHeight() {
				return imageHeight;
			}

			public void setImageHeight(String imageHeight) {
				this.imageHeight = imageHeight;
			}

			public String getNickname() {
				return nickname;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public String getCrid() {
				return crid;
			}

			public void setCrid(String crid) {
				this.crid = crid;
			}

			public String getLinkurl() {
				return linkurl;
			}

			public void setLinkurl(String linkurl) {
				this.linkurl = linkurl;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getThumbimagename() {
				return thumbimagename;
			}

			public void setThumbimagename(String thumbimagename) {
				this.thumbimagename = thumbimagename;
			}

			public String getVoiceduration() {
				return voiceduration;
			}

			public void setVoiceduration(String voiceduration) {
				this.voiceduration = voiceduration;
			}

			public String getMessageId() {
				return messageId;
			}

			public void setMessageId(String messageId) {
				this.messageId = messageId;
			}

			public String getImageWidth() {
				return imageWidth;
			}

			public void setImageWidth(String imageWidth) {
				this.imageWidth = imageWidth;
			}
		}
	}
}
