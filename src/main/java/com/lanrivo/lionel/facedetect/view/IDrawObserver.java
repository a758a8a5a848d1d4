package com.lanrivo.lionel.facedetect.view;

import android.graphics.Rect;
import android.util.Pair;

import com.tenginekit.model.TenginekitPoint;

import java.util.List;

/**
 * this class description : 接收人脸数据的接口
 */
public interface IDrawObserver {
    // 接收人脸框坐标信息、人脸关键点信息
    void receiveFaceInfo(List<Pair<List<TenginekitPoint>, Rect>> faceInfos);
}
