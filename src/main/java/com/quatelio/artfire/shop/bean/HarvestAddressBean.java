/*
 * Holds an address-list reply: a message, result type and log message around a nested list of
 * address entries. Only the innermost address entry is Parcelable, so a single address can travel
 * through a Bundle or Intent, while the envelope and list holder cannot. The entry writes and
 * reads its nine fields in one fixed order, which both sides must keep in step.
 */
package com.quatelio.artfire.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The delivery addresses of the user (getUserAddressListUrl reply).
 */
public class HarvestAddressBean {
    private String message;
    private String resultType;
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

    /**
     * Wraps the list; until setList is called, getList returns null, and no empty list is
     * substituted.
     */
    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Parcelable {
            private int addressId;
            private String name;
            private String phoneNum;
            private String province;
            private String city;
            private String county;
            private String detailAddress;
            private String address;
            /**
             * isDefault is an int, not a boolean, and is written and read with writeInt and
             * readInt, so its exact value survives parcelling.
             */
            private int isDefault;

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-arg one, so this
             * explicit empty constructor keeps plain construction available.
             */
            public ListBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: int, seven strings,
             * int. Parcel data carries no names, so if one side moved name after phoneNum, the
             * reader would put the phone number into name.
             */
            protected ListBean(Parcel in) {
                addressId = in.readInt();
                name = in.readString();
                phoneNum = in.readString();
                province = in.readString();
                city = in.readString();
                county = in.readString();
                detailAddress = in.readString();
                address = in.readString();
                isDefault = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any new field must be added here and in the Parcel constructor at the same
                // position, since the Parcel stores no field names.
                dest.writeInt(addressId);
                dest.writeString(name);
                dest.writeString(phoneNum);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(county);
                dest.writeString(detailAddress);
                dest.writeString(address);
                dest.writeInt(isDefault);
            }

            @Override
            public int describeContents() {
                // 0 because no field is a file descriptor.
                return 0;
            }

            /**
             * Android rebuilds Parcelable objects through a public static field named exactly
             * CREATOR; renaming or removing it breaks unparcelling.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Only allocates; the entries start as null.
                    return new ListBean[size];
                }
            };
        }
    }
}
