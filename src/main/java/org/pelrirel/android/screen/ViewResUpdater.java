/*
 * Applies remotely supplied text and image updates to views inside one root view. update() first
 * reads a "strings" map whose entries give per-locale text and hexadecimal control ids, and sets
 * each matching TextView to the text for the stored locale. It then reads an "images" map whose
 * entries give a download URL and control ids, decodes the downloaded bytes once, and sets the
 * bitmap on each matching ImageView.
 */
package org.pelrirel.android.screen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pelrirel.android.cache.URLImageFetcher;

public class ViewResUpdater {
    private View view;
    private Map<String, Object> updateInfo;
    private String locale;

    public ViewResUpdater(View view, Map<String, Object> updateInfo,  String locale){
        this.view = view;
        this.updateInfo = updateInfo;
        this.locale = locale;
    }

    /**
     * Strings are applied before images. Both keys are expected, since their values are cast and
     * iterated without a null check.
     */
    public void update(){
        updateStrings(updateInfo.get("strings"));
        updateImages(updateInfo.get("images"));
    }

    private void updateStrings(Object stringsInfoObject) {
        Map<String, Object> stringsInfo = (Map<String, Object>) stringsInfoObject;
        Set<Map.Entry<String,Object>> stringsSet = stringsInfo.entrySet();
        for(Map.Entry<String,Object> singleStringInfo: stringsSet){
            Map<String, Object> info = (Map<String, Object>)singleStringInfo.getValue();
            String realValue = getRealValue(info.get("lang"));
            List<TextView> controls = getControls(info.get("control_ids"), TextView.class);
            for(TextView control : controls){
                control.setText(realValue);
            }
        }
    }

    private String getRealValue(Object languagesObject) {
        Map<String, String> languages = (Map<String, String>) languagesObject;
        // Returns null when the map has no entry for the locale.
        return languages.get(locale);
    }

    private void updateImages(Object imagesInfoObject) {
        Map<String, Object> imagesInfo = (Map<String, Object>) imagesInfoObject;
        Set<Map.Entry<String,Object>> imagesSet = imagesInfo.entrySet();
        for(Map.Entry<String,Object> singleImageInfo: imagesSet){
            Map<String, Object> info = (Map<String, Object>)singleImageInfo.getValue();
            List<ImageView> imageViews = getControls(info.get("control_ids"), ImageView.class);
            // The download runs on the calling thread, once per image entry, before any of that
            // entry's views change.
            byte[] imageBytes = URLImageFetcher.downloadBitmapToMemory((String)info.get("update_url"),
                    1829424);
            // One decoded bitmap is shared by every image view listed for the entry.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            for(ImageView imageView : imageViews){
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    private <T extends View> List<T> getControls(Object object, Class<T> clazz) {
        List<String> controlsIds = (List<String>) object;
        List<T> result = new ArrayList<T>(controlsIds.size());
        for(String controlId : controlsIds){
            // control ids arrive as hexadecimal strings
            View control = view.findViewById(Integer.parseInt(controlId,16));
            // Views of another class are skipped; subclasses match, so a Button counts as a
            // TextView.
            if(clazz.isAssignableFrom(control.getClass())){
                result.add((T)control);
            }
        }
        return result;
    }
}
