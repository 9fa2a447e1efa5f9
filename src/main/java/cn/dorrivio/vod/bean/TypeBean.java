/*
 * A vod's type as read from home.json, holding just its name.
 */
package cn.dorrivio.vod.bean;

public class TypeBean {
    public String typeName;

    public String getTypeName() {
        return typeName;
    }
}
