/*
 * An immutable pair of a type name and its score, set only by the constructor and read through the
 * two getters.
 */
package com.velmera.bodyhealth.bean;

/**
 * A constitution type with its converted score.
 */
public class AskAnswer {
    private String typeName;
    private double score;

    public AskAnswer(String typeName, double score) {
        this.typeName = typeName;
        this.score = score;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getScore() {
        return score;
    }
}
