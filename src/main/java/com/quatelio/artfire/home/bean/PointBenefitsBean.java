/*
 * Wraps the points response: the envelope fields plus appendData, which holds totalPoint,
 * currentDays and currentDuration ints, a signDes text, a list of number strings and two lists of
 * nested items. Each ProcessBean pairs a duration with a number and an int isReceived value. Each
 * TaskBean carries type, status and number, and a completeNum out of a totalNum. All types are
 * plain holders: nothing here relates currentDuration to the durations in process or checks that
 * completeNum stays within totalNum, so callers must not assume either.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The points centre: total points, sign-in days and rewards, study-time milestones and tasks.
 */
public class PointBenefitsBean {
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
        private int totalPoint;
        private int currentDays;
        private int currentDuration;
        private String signDes;
        /**
         * Strings, not ints, so summing or comparing them needs parsing first; text order puts
         * "10" before "9".
         */
        private List<String> numbers;
        /**
         * Null until set; entries stay in the order they were given, since nothing here sorts
         * them.
         */
        private List<ProcessBean> process;
        private List<TaskBean> task;

        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public int getCurrentDays() {
            return currentDays;
        }

        public void setCurrentDays(int currentDays) {
            this.currentDays = currentDays;
        }

        public int getCurrentDuration() {
            return currentDuration;
        }

        public void setCurrentDuration(int currentDuration) {
            this.currentDuration = currentDuration;
        }

        public String getSignDes() {
            return signDes;
        }

        public void setSignDes(String signDes) {
            this.signDes = signDes;
        }

        public List<String> getNumbers() {
            return numbers;
        }

        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public static class ProcessBean {
            private int duration;
            /**
             * An int, not a boolean; unset, it reads 0.
             */
            private int isReceived;
            private int number;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getIsReceived() {
                return isReceived;
            }

            public void setIsReceived(int isReceived) {
                this.isReceived = isReceived;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        public static class TaskBean {
            /**
             * type and status are plain ints with no constants here; unset, both read 0.
             */
            private int type;
            private int status;
            private int number;
            /**
             * Paired with totalNum, a ratio in int arithmetic truncates, so 3/5 gives 0. Cast to
             * double first, and guard against a totalNum of 0, which throws ArithmeticException on
             * int division.
             */
            private int completeNum;
            private int totalNum;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getCompleteNum() {
                return completeNum;
            }

            public void setCompleteNum(int completeNum) {
                this.completeNum = completeNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
