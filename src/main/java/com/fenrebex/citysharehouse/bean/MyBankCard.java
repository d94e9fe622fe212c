package com.fenrebex.citysharehouse.bean;

/**
 * A bank card of the member (MY_BANK_CARD reply): bank name, card type, card number and the
 * bank's logo path (under Constantssss.image).
 */
public class MyBankCard {

    private String bank_name;
    private String type;
    /**
     * The card number is kept as a String, so leading zeros and numbers too long for a long are
     * kept. The number is not masked here.
     */
    private String bank_card;
    private String logo;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
