/*
 * Groups twelve Bean slots under fixed names, each Bean carrying content, id, name, version_num
 * and url strings, with a getter and setter per slot. Every slot is null until its setter runs, so
 * callers must check for null before reading a Bean's fields. Both the outer class and Bean are
 * Serializable.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

public class PrintUpdateBean implements Serializable{

    /**
     * Six slots declared on one line; each setter below takes a parameter spelled with a
     * lower-case first letter and assigns it to the field by its unqualified name.
     */
    Bean  XiangYinBao_X1_435,XiangYinBao_X1_BK,XiangYinBao_X2,XiangYinBao_X3,XiangYinBao_X4,XiangYinBao_X7;
    /**
     * A second group of six slots; the DL_ setters take a parameter named exactly like the field,
     * so they assign through this.
     */
    Bean  X1B,X3B,X5S,DL_X1B,DL_X3B,DL_X5S;

    public Bean getDL_X1B() {
        return DL_X1B;
    }

    public void setDL_X1B(Bean DL_X1B) {
        this.DL_X1B = DL_X1B;
    }

    public Bean getDL_X3B() {
        return DL_X3B;
    }

    public void setDL_X3B(Bean DL_X3B) {
        this.DL_X3B = DL_X3B;
    }

    public Bean getDL_X5S() {
        return DL_X5S;
    }

    public void setDL_X5S(Bean DL_X5S) {
        this.DL_X5S = DL_X5S;
    }

    public Bean getX1B() {
        return X1B;
    }

    public void setX1B(Bean x1B) {
        X1B = x1B;
    }

    public Bean getX3B() {
        return X3B;
    }

    public Bean getX5S() {
        return X5S;
    }

    public void setX5S(Bean x5S) {
        X5S = x5S;
    }

    public void setX3B(Bean x3B) {
        X3B = x3B;
    }

    public Bean getXiangYinBao_X2() {
        return XiangYinBao_X2;
    }

    public void setXiangYinBao_X2(Bean xiangYinBao_x2) {
        XiangYinBao_X2 = xiangYinBao_x2;
    }

    public Bean getXiangYinBao_X4() {
        return XiangYinBao_X4;
    }

    public void setXiangYinBao_X4(Bean xiangYinBao_x4) {
        XiangYinBao_X4 = xiangYinBao_x4;
    }

    public Bean getXiangYinBao_X7() {
        return XiangYinBao_X7;
    }

    public void setXiangYinBao_X7(Bean xiangYinBao_x7) {
        XiangYinBao_X7 = xiangYinBao_x7;
    }

    public Bean getXiangYinBao_X1_435() {
        return XiangYinBao_X1_435;
    }

    public  void setXiangYinBao_X1_435(Bean xiangYinBao_x1_435) {
        XiangYinBao_X1_435 = xiangYinBao_x1_435;
    }

    public Bean getXiangYinBao_X1_BK() {
        return XiangYinBao_X1_BK;
    }

    public void setXiangYinBao_X1_BK(Bean xiangYinBao_x1_BK) {
        XiangYinBao_X1_BK = xiangYinBao_x1_BK;
    }

    public Bean getXiangYinBao_X3() {
        return XiangYinBao_X3;
    }

    public void setXiangYinBao_X3(Bean xiangYinBao_x3) {
        XiangYinBao_X3 = xiangYinBao_x3;
    }


    /**
     * Bean is an inner, non-static class, so each instance is tied to an enclosing
     * PrintUpdateBean: it must be created as outer.new Bean(), and serializing a Bean also writes
     * that enclosing object through its hidden reference.
     */
    public class Bean implements Serializable{
        String content;
        String id;
        String name;
        /**
         * The version number is kept as a string; nothing here parses or compares it.
         */
        String version_num;
        String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
