package com.lanrivo.lionel.facedetect.view;

/**
 * this class description : 接收直方图模型数据的接口
 */
interface IHistogramObserver {
    // 接收直方图模型数据
    void receiveHistogramData(HistogramData data);
}
