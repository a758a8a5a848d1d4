package com.velmera.bodyhealth.bean;

/**
 * A constitution type (s) with its converted score (d).
 */
public class AskAnswer {
    private String s;
    private double d;

    public AskAnswer(String s, double d) {
        this.s = s;
        this.d = d;
    }

    public String getS() {
        return s;
    }

    public double getD() {
        return d;
    }
}
