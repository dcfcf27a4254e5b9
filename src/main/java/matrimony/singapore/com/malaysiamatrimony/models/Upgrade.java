/*
 * Mutable holder for one plan: five public String fields with getters and setters that only read
 * or write them. Every field is null until it is set.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class Upgrade {

    public String planAmount,planDuration,planId,planMonth,planName;

    public String getPlanAmount() {
        return planAmount;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanMonth() {
        return planMonth;
    }

    public String getPlanName() {
        return planName;
    }


    /**
     * The amount is stored as text, so a caller adding amounts must parse them first; for example,
     * Double.parseDouble("9.90") gives 9.9.
     */
    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanMonth(String planMonth) {
        this.planMonth = planMonth;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
