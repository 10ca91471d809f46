package com.evredex.zhirun.Http;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Describe:参数帮助工具类
 */
public class ParamUtil {

    public static final String INPUT = "param";
    public static final String SIG = "sig";
    public static final String BEHAVIOR = "behavior";

    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Returns the builder rather than a built body, so callers can still add fields; both fields
     * use do64Encode on the same map, which is called twice.
     */
    public static FormBody.Builder requestBody(Map<String, Object> params) {
        FormBody.Builder formParams = new FormBody.Builder();
        formParams.add(INPUT, ParamUtil.do64Encode(params));
        formParams.add(SIG, MD5Util.getMD5WithSalt(ParamUtil.APP_KEY, ParamUtil.do64Encode(params)));
        return formParams;
    }

    /**
     * Map转base64
     */
    public static String do64Encode(Map<String, Object> mapParam) {
        // Stays empty when the map is null or URL encoding throws, so a null map sends an empty
        // param.
        String base63Str = "";
        if (mapParam != null) {
            try {
                // getBytes() with no charset uses the platform default, so how non-ASCII JSON text
                // is turned into bytes depends on the device before Base64.
                base63Str = URLEncoder.encode(Base64Encoder.encode(JSON.toJSON(mapParam).toString().getBytes()).toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return base63Str;
    }

    /**
     * unicode 转 中文
     * @param utfString
     * @return
     */
    public static String unicodeToChinese(String utfString){
        if(utfString.indexOf("\\u")!=-1&&utfString!=null&&!"".equals(utfString.trim())){
            StringBuffer sb = new StringBuffer();
            if(!utfString.startsWith("\\u")){
                int pos = utfString.indexOf("\\u");
                sb.append(utfString.substring(0, pos));
                utfString = utfString.substring(pos);
            }
            if(utfString.endsWith(":")){
                utfString = utfString.substring(0, utfString.length()-1);
            }
            utfString = utfString.trim();
            String[] strings=utfString.split("\\\\u");
            for(int i=0;i<strings.length;i++){
                String unicode=strings[i].trim();
                if(unicode!=null&&!"".equals(unicode)){
                    if(unicode.length()<4||!unicode.substring(0, 4).matches("[0-9a-fA-F]{4}")){
                        sb.append("\\u").append(unicode);
                        continue;
                    }
                    String str=unicode.substring(0, 4);
                    char utfChar = (char)Integer.parseInt(str, 16);
                    sb.append(utfChar);
                    if(unicode.length()>4){
                        String yuString = unicode.substring(4);
                        sb.append(yuString);
                    }
                }
            }
            return sb.toString();
        }
        // With no escape present, only backslash-space pairs are changed, each into a plain space.
        return utfString.replaceAll("\\\\\\ ", " ");
    }
}
