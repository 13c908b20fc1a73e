/*
 * Wraps one count, pbNum, set by the constructor and reachable as a field or through accessors.
 */
package com.normelia.moa.mvp.model.Param;

public class ParamReadNum {

    public int pbNum;

    public ParamReadNum(int pbNum) {
        this.pbNum = pbNum;
    }

    public int getPbNum() {
        return pbNum;
    }

    public void setPbNum(int pdNum) {
        this.pbNum = pdNum;
    }


}
