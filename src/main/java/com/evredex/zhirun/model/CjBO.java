package com.evredex.zhirun.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of CjTypeBO entries that starts empty, so reads made before setLabelList return an
 * empty list rather than null.
 */
public class CjBO {

    List<CjTypeBO> labelList = new ArrayList<>();

    public List<CjTypeBO> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<CjTypeBO> labelList) {
        this.labelList = labelList;
    }
}
