/*
 * Groups a list of SchoolZsjhDto rows with a count and a list of batch entries. The getters return
 * the stored lists themselves, so a caller that adds or removes items changes this object's
 * contents. Each list and the count stay null or 0 until their setters run.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class SchoolZSJZ {
    private List<SchoolZsjhDto> ProfessionPlanList;

    public List<SchoolZsjhDto> getProfessionPlanList() {
        return ProfessionPlanList;
    }

    public void setProfessionPlanList(List<SchoolZsjhDto> professionPlanList) {
        ProfessionPlanList = professionPlanList;
    }

    private int CanUseNum;
    private List<BatchInfoListEntity> BatchInfoList;

    public int getCanUseNum() {
        return CanUseNum;
    }

    public void setCanUseNum(int CanUseNum) {
        this.CanUseNum = CanUseNum;
    }

    public void setBatchInfoList(List<BatchInfoListEntity> BatchInfoList) {
        this.BatchInfoList = BatchInfoList;
    }

    public List<BatchInfoListEntity> getBatchInfoList() {
        return BatchInfoList;
    }

    /**
     * Being static, a batch entry can be created without an enclosing SchoolZSJZ; it pairs a
     * numeric Batch with its name text and checks neither.
     */
    public static class BatchInfoListEntity {

        private int Batch;
        private String BatchName;

        public void setBatch(int Batch) {
            this.Batch = Batch;
        }

        public void setBatchName(String BatchName) {
            this.BatchName = BatchName;
        }

        public int getBatch() {
            return Batch;
        }

        public String getBatchName() {
            return BatchName;
        }
    }
}
