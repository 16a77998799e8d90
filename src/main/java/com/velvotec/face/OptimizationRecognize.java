/*
 * Finds faces in image frames, places landmark points on them, and estimates age, gender and race,
 * using a native face library handle together with TensorFlow Lite classifiers. One of the
 * initTensor overloads must run first. It creates the native handle, decrypts model assets through
 * that handle, builds the box, point or features classifiers on the CPU or GPU, and reports the
 * result through InitCallBack. Each detection call then has native code write the frame into the
 * box classifier's input buffer, runs the box model, and keeps the boxes listed by the returned
 * index array. Native code then prepares per-face input for the point or features classifier. The
 * handle field is shared by every call: 0 means not initialized or already released, and -1 means
 * model decryption failed.
 */
package com.velvotec.face;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.evlebex.hairrec.Logger;
import com.velvotec.bean.Face;
import com.velvotec.bean.FaceFeatures;
import com.velvotec.tilite.BaseClassifier;
import com.velvotec.tilite.FaceFrameClassifier;
import com.velvotec.tilite.FeaturesClassifier;
import com.velvotec.tilite.PointClassifier;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.Map;

public class OptimizationRecognize {
    /**
     * Compared against ConfigurationInfo.reqGlEsVersion, which packs the major version into the
     * upper 16 bits and the minor into the lower 16 bits; 196609 is 0x30001, so only devices
     * reporting OpenGL ES 3.1 or later pass checkGL.
     */
    public final static int GL_3 = 196609;

    public static String TAG = OptimizationRecognize.class.getName();
    /**
     * Held weakly so this object does not keep the context alive; initTensor, initModel and
     * checkGL all dereference it, so the context must still be reachable when they run.
     */
    public WeakReference<Context> mContext;
    /**
     * Set by initCPU or initGPU to an InitType value once the box classifier is built, and passed
     * to InitCallBack.success.
     */
    public int device;
    //Tensorflow神经网络
    public FaceFrameClassifier faceFrameClassifier;
    public FeaturesClassifier featuresClassifier;

    /**
     * Image layout codes passed to writeFrameInputBuffer; detectFaces and detectFeatures always
     * pass IMAGEMODE_RGBA_RGB, while detect forwards the caller's mode.
     */
    public static int IMAGEMODE_NV21 = 2;
    public static int IMAGEMODE_RGBA_RGB = 1;

    /**
     * Asset names of the encrypted models; NativeFaceApi.decryptModel turns each one into the
     * bytes handed to BaseClassifier.create.
     */
    public final static String FACE_FRAME_MODEL = "boxes_encrypt";
    public final static String FACE_POINT_MODEL = "points_encrypt";
    public final static String FACE_FEATRUES_MODEL = "converted_model_encrypt";



    //关键点识别模型
    public PointClassifier pointClassifier;


    /**
     * Native session returned by NativeFaceApi.init and passed to every native call; isJniSuccess
     * treats both 0 and -1 as unusable.
     */
    public long handle;

    public boolean isNeededEulerAngels = false;

    /**
     * Timing slots used in this class: 4 is point preparation, 5 is box detection, 6 is the point
     * classifier and 7 is the whole detect call; getLastTimeString reads slots 0 to 4 from native
     * code instead.
     */
    public LastTimeRecord timeRecord;
    public Logger logger;
    public InitCallBack initCallBack;



    /**
     * Only loads the native library; no handle or classifier exists until initTensor runs, so
     * every detection method returns an empty or -1 result before then.
     */
    public OptimizationRecognize(Context context, InitCallBack initCallBack) {
        mContext = new WeakReference<>(context);
        timeRecord = new LastTimeRecord();
        this.initCallBack = initCallBack;
        logger = new Logger(TAG, true);
        NativeFaceApi.load();
    }


    private boolean checkGL() {
        ActivityManager activityManager = (ActivityManager) mContext.get().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

        // A missing configuration counts as no GL 3.1 support, so initialization falls back to the
        // CPU.
        if (null == configurationInfo) {
            return false;
        }

        logger.logV("GL version is" + configurationInfo.reqGlEsVersion);
        return configurationInfo.reqGlEsVersion >= GL_3;
    }


    /**
     * Splits the combined per-face buffer into one block of 384*384*3 bytes for face i; for
     * example, i = 2 copies bytes 884736 to 1327103. With a single face the whole buffer is
     * returned unchanged.
     */
    private ByteBuffer cutBuffer(ByteBuffer byteBuffers, int i, int count) {
        if (count == 1) {
            return byteBuffers;
        }

        //定义输入缓存空间
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(384 * 384 * 1 * 3);
        byteBuffer.order(ByteOrder.nativeOrder());

        byte[] arrays = byteBuffers.array();
        byte[] partByte = new byte[384 * 384 * 3];
        int offset = 384 * 384 * 3;
        System.arraycopy(arrays, i * offset, partByte, 0, offset);

        byteBuffer.put(partByte, 0, partByte.length);
        return byteBuffer;
    }

    private void endTime(int index) {
        timeRecord.endTime(index);
    }

    /**
     * Allocates four bytes of capacity for each input byte, and lets native code fill the buffer
     * from the array.
     */
    private ByteBuffer setBuffer(byte[] yuv) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(yuv.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());

        NativeFaceApi.setBuffer(handle, byteBuffer, yuv);
        return byteBuffer;
    }

    private void startTime(int index) {
        timeRecord.startTime(index);
    }

    /**
     * 识别人脸特征
     *
     * @param yuv
     * @param width
     * @param height
     * @return
     */
    public FaceFeatures[] detectFeatures(byte[] yuv, int width, int height) {

        // Runs the box model, hands the selected boxes to native code with the flag true to build
        // features input, then runs the features classifier once per face.
        logger.logE("宽高" + width + "  " + height);
        //检测库是否初始化成功
        if (!isLoadSuccessFeatures()) {
            // Needs the box and features classifiers, which only initTensor(mode, models) builds,
            // when the list contains FACE_BOXES and FACE_FEATRUE.
            return new FaceFeatures[0];
        }

        if (handle == 0) {
            return new FaceFeatures[0];
        }


        //设置特征模式
        NativeFaceApi.setMode(handle, Model.FACE_FEATRUE.mode);

        NativeFaceApi.writeFrameInputBuffer(handle, faceFrameClassifier.writeInputBuffer(), yuv, width, height, IMAGEMODE_RGBA_RGB);
        Map<Integer, Object> map = faceFrameClassifier.recognizeMap();
        endTime(5);

        //每一个人脸的四个角位置
        float[][] face_box_c = (float[][]) map.get(0);
        //人脸框的索引
        int[] numbox = (int[]) map.get(1);

        // The first byte of output 2 holds the number of detected faces.
        ByteBuffer propBox = (ByteBuffer) map.get(2);
        // numbox maps each kept face to its row in the raw box output; for example, with a count
        // of 2 and numbox {3, 0}, face_box becomes rows 3 and 0 of face_box_c, sharing those row
        // arrays.
        float[][] face_box = new float[propBox.get(0)][4];
        for (int i = 0; i < propBox.get(0); i++) {
            face_box[i] = face_box_c[numbox[i]];
        }

        // This return must come before handlePointDataEx, which reads face_box[0] and would fail
        // on an empty array.
        if (propBox.get(0) == 0) {
            return new FaceFeatures[0];
        }

        //获取所有关键点
        byte[] allPointXy = NativeFaceApi.handlePointDataEx(handle, face_box, face_box.length, face_box[0].length, true);
        //存放关键点的缓存
        ByteBuffer pointBuffer = setBuffer(allPointXy);

        //获取识别出的人脸数量
        int faceSize = propBox.get(0);

        // One result per box, in the same order as face_box, so rectangle i matches features i.
        FaceFeatures[] faceFeatureses = new FaceFeatures[faceSize];
        //进行特征识别
        for (int i = 0; i < faceSize; i++) {


            // Each face gets its own slice, because the features classifier is run on one face at
            // a time.
            ByteBuffer buffer = cutBuffer(pointBuffer, i, faceSize);
            Map<Integer, Object> featuresMap = featuresClassifier.recognizeToBuffer(buffer);

            FaceFeatures faceFeatures = new FaceFeatures();
            // The age output is scaled by 10 and truncated; for example, 2.37 gives 23.
            faceFeatures.setAge((int) (((float[][]) featuresMap.get(0))[0][0] * 10));

            // Male only when the first gender score is strictly larger; a tie gives Female.
            faceFeatures.setGender(((float[][]) featuresMap.get(1))[0][0] > ((float[][]) featuresMap.get(1))[0][1] ? FaceFeatures.Gender.Male : FaceFeatures.Gender.Female);

            FaceFeatures.Race races = switchRace((float[][]) featuresMap.get(2));
            faceFeatures.setRace(races);
            // makeRec clamps this box in place, and the row is shared with face_box_c.
            faceFeatures.setRec(makeRec(face_box[i], width, height));
            logger.logV("年龄结果：" + new DecimalFormat("0.000000000").format(((float[][]) featuresMap.get(0))[0][0]));
            logger.logV("男女结果：" + new DecimalFormat("0.000000000").format(((float[][]) featuresMap.get(1))[0][0]) + "  " + new DecimalFormat("0.0000000000").format(((float[][]) featuresMap.get(1))[0][1]));
            logger.logV("种族结果：" + "白人--" + new DecimalFormat("0.000000000").format(((float[][]) featuresMap.get(2))[0][0]) + " 黑人--" + new DecimalFormat("0.0000000000").format(((float[][]) featuresMap.get(2))[0][1]) + " 亚洲人--" + new DecimalFormat("0.000000000").format(((float[][]) featuresMap.get(2))[0][2]) + " 印度人--" + new DecimalFormat("0.0000000000").format(((float[][]) featuresMap.get(2))[0][3]) + " 其他--" + new DecimalFormat("0.000000000").format(((float[][]) featuresMap.get(2))[0][4]));
            faceFeatureses[i] = faceFeatures;
        }


        return faceFeatureses;
    }

    /**
     * Picks the index of the highest of up to five race scores, keeping the first one on ties; for
     * example, [0.1, 0.6, 0.6, 0.2, 0.1] gives index 1, Black. Rows longer than five throw, and
     * index 4 maps to Other.
     */
    private FaceFeatures.Race switchRace(float[][] floats) {
        float temp = floats[0][0];

        if (floats[0].length > 5) throw new IndexOutOfBoundsException("error results");

        int index = 0;
        for (int i = 1; i < floats[0].length; i++) {
            if (floats[0][i] > temp) {
                temp = floats[0][i];
                index = i;
            }
        }

        switch (index) {
            case 0:
                return FaceFeatures.Race.Whites;
            case 1:
                return FaceFeatures.Race.Black;
            case 2:
                return FaceFeatures.Race.Asian;
            case 3:
                return FaceFeatures.Race.Indian;
            default:
                return FaceFeatures.Race.Other;
        }
    }

    /**
     * Delegates to native code using the current handle.
     */
    public byte[] resize(byte[] yuv, int newWidth, int newHeight) {

        return NativeFaceApi.resize(handle, yuv, newWidth, newHeight);
    }

    /**
     * The box is ordered top, left, bottom, right in the 0..1 range. Each value is clamped into
     * that range, and the array is changed in place; vertical values are then scaled by height and
     * horizontal values by width. For example, {-0.1, 0.25, 0.5, 1.2} at 640x480 gives left 160,
     * top 0, right 640, bottom 240.
     */
    private FaceFeatures.Rec makeRec(float[] point, int width, int height) {
        //预防溢出
        for (int i = 0; i < point.length; i++) {
            //上
            point[0] = point[0] < 0 ? 0 : point[0];
            //左
            point[1] = point[1] < 0 ? 0 : point[1];
            //下
            point[2] = point[2] < 0 ? 0 : point[2];
            //右
            point[3] = point[3] < 0 ? 0 : point[3];

            //上
            point[0] = point[0] > 1 ? 1 : point[0];
            //左
            point[1] = point[1] > 1 ? 1 : point[1];
            //下
            point[2] = point[2] > 1 ? 1 : point[2];
            //右
            point[3] = point[3] > 1 ? 1 : point[3];
        }


        int left = (int) (point[1] * width);
        int top = (int) (point[0] * height);
        int right = (int) (point[3] * width);
        int botton = (int) (point[2] * height);

        return new FaceFeatures.Rec(left, top, right, botton);
    }

    /**
     * 读取上次检测时间,返回的时毫秒
     *
     * @param LastTime
     * @return
     */
    public String getLastTimeString(int LastTime) {
        // Indices 0 to 4 come from the native handle; the count is divided by 1000000 and then
        // multiplied by 1000, so 2500000 becomes "2500.0". Any other index is read from the
        // Java-side timeRecord.
        if (LastTime == 2 || LastTime == 1 || LastTime == 3 || LastTime == 4 || LastTime == 0) {
            long count = NativeFaceApi.getConsumingTime(handle, LastTime);
            return String.valueOf(((float) count / 1000000) * 1000);
        }
        return timeRecord.getConsumingTime(LastTime);
    }


    /**
     * 设置debug模式
     *
     * @param isOpen
     */
    public void setDebugger(boolean isOpen) {
        // Switches verbose logging on the shared Logger.
        logger.isDebugger = isOpen;
    }

    /**
     * 是否开启计算时间 会损失性能
     *
     * @param isOn
     */
    public void setTimeOn(boolean isOn) {
        // Passed on to timeRecord, which controls whether startTime and endTime record anything.
        timeRecord.setTimeOn(isOn);
    }


    /**
     * 初始化神经网络
     *
     * @param mode 初始化模式
     */
    public void initTensor(final int mode) {
        // Builds only the box and point models, so detect and detectFaces work afterwards but
        // detectFeatures does not.
        try {
            handle = NativeFaceApi.init(mContext.get());

            // Without a callback it returns before any model is decrypted, leaving isLoadSuccess
            // false.
            if (initCallBack == null) return;

            // A handle of 0 or -1 from init is reported as PACKAGENAME_EXCPTION.
            if (!isJniSuccess()) {
                initCallBack.failed(ErrCode.PACKAGENAME_EXCPTION);
                return;
            }


            byte[] boxFileBytes = NativeFaceApi.decryptModel(handle, FACE_FRAME_MODEL, mContext.get().getAssets());
            byte[] pointBytes = NativeFaceApi.decryptModel(handle, FACE_POINT_MODEL, mContext.get().getAssets());

            if (boxFileBytes == null || pointBytes == null) {
                //已损坏
                handle = -1;
                initCallBack.failed(ErrCode.ILLEGAL_EXCPTION);
                return;
            }


            initTensorflowLite(boxFileBytes, pointBytes, mode);


            initCallBack.success(device);
        } catch (InitTensorGPUException e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_GPU_EXCPTION);
        } catch (InitTensorGPUError e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_GPU_ERROR);
        } catch (InitTensorCPUException e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_CPU_EXCPTION);
        } catch (InitTensorCPUError e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_CPU_ERROR);
        } catch (Exception | Error e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.ELSE_ERROR);
        }

    }

    /**
     * Builds only the listed models, in list order; a repeated entry rebuilds its classifier and
     * replaces the earlier one.
     */
    public void initTensor(final int mode,Model[] models) {
        try {
            handle = NativeFaceApi.init(mContext.get());

            if (initCallBack == null) return;

            if (!isJniSuccess()) {
                initCallBack.failed(ErrCode.PACKAGENAME_EXCPTION);
                return;
            }

            for (Model model:models){
                initModel(mode,model);
            }

            initCallBack.success(device);
        } catch (InitTensorGPUException e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_GPU_EXCPTION);
        } catch (InitTensorGPUError e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_GPU_ERROR);
        } catch (InitTensorCPUException e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_CPU_EXCPTION);
        } catch (InitTensorCPUError e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.INITTENSOR_CPU_ERROR);
        } catch (Exception | Error e) {
            logger.logE(e.getMessage());
            initCallBack.failed(ErrCode.ELSE_ERROR);
        }

    }

    /**
     * Uses the CPU when the mode is InitType.CPU; any other mode tries the GPU only when checkGL
     * passes, and otherwise falls back to the CPU. The point model is always built on the CPU.
     */
    private void initTensorflowLite(byte[] boxBytes, byte[] pointBytes, int mode) throws InitTensorGPUException, InitTensorCPUError, InitTensorCPUException, InitTensorGPUError, InitTensorCPUFaceException {

        if (mode == InitType.CPU) {
            initCPU(boxBytes);
        } else {
            if (checkGL()) {
                initGPU(boxBytes);
            } else {
                initCPU(boxBytes);
            }
        }

        try {
            pointClassifier = (PointClassifier) BaseClassifier.create(BaseClassifier.Model.POINT, BaseClassifier.Device.CPU, 2, pointBytes);
        } catch (Exception e) {
            logger.logE("模型错误");
            logger.logE(e.getMessage());
            throw new InitTensorCPUFaceException("InitTensorCPUFace failed");
        }
    }

    /**
     * Splits Exception from Error so that initTensor can report GPU_EXCPTION or GPU_ERROR; device
     * changes only when creation succeeds.
     */
    private void initGPU(byte[] boxBytes) throws InitTensorGPUException, InitTensorGPUError {
        try {
            faceFrameClassifier = (FaceFrameClassifier) BaseClassifier.create(BaseClassifier.Model.CUT, BaseClassifier.Device.GPU, 2, boxBytes);
            logger.logE("faceFrameClassifier uses the GPU,you'd better to use CPU mode.");
            device = InitType.GPU;
        } catch (Exception e) {
            logger.logE(e.getMessage());
            throw new InitTensorGPUException("The Faceapp with GPU has failed(caused by Exception),please try again");
        } catch (Error e) {
            logger.logE(e.getMessage());
            throw new InitTensorGPUError("The Faceapp with GPU has failed(caused by Error");
        }
    }

    /**
     * Same as initGPU but on the CPU, with the CPU exception types.
     */
    private void initCPU(byte[] boxBytes) throws InitTensorCPUException, InitTensorCPUError {
        try {
            faceFrameClassifier = (FaceFrameClassifier) BaseClassifier.create(BaseClassifier.Model.CUT, BaseClassifier.Device.CPU, 2, boxBytes);
            device = InitType.CPU;
            logger.logV("faceFrameClassifier uses the CPU");
        } catch (Exception e) {
            logger.logE("裁剪模型错误");
            logger.logE(e.getMessage());
            throw new InitTensorCPUException("The Faceapp init with CPU has failed(caused by Exception),please try again");
        } catch (Error e) {
            logger.logE("裁剪模型错误");
            logger.logE(e.getMessage());
            throw new InitTensorCPUError("The Faceapp init with CPU has failed,please try again");
        }
    }

    /**
     * Any model other than FACE_BOXES and FACE_POINT loads the features model.
     */
    private void initModel(final int mode,Model model) throws InitTensorCPUException,InitTensorGPUException{
        if (model==Model.FACE_BOXES){
            byte[] bytes = NativeFaceApi.decryptModel(handle, FACE_FRAME_MODEL, mContext.get().getAssets());
            if (mode == InitType.CPU) {
                initCPU(bytes);
            } else {
                if (checkGL()) {
                    initGPU(bytes);
                } else {
                    initCPU(bytes);
                }
            }
        }else if (model==Model.FACE_POINT){
            byte[] bytes = NativeFaceApi.decryptModel(handle, FACE_POINT_MODEL, mContext.get().getAssets());
            pointClassifier = (PointClassifier) BaseClassifier.create(BaseClassifier.Model.POINT, BaseClassifier.Device.CPU, 2, bytes);
        }else {
            byte[] bytes = NativeFaceApi.decryptModel(handle, FACE_FEATRUES_MODEL, mContext.get().getAssets());
            featuresClassifier = (FeaturesClassifier) BaseClassifier.create(BaseClassifier.Model.features, BaseClassifier.Device.CPU, 2, bytes);
        }
    }

    /**
     * Clearing the handle to 0 makes a second call a no-op, and clearing the classifiers makes
     * isLoadSuccess false until initTensor runs again.
     */
    public void release() {
        if (handle == 0 || handle == -1) return;
        NativeFaceApi.release(handle);
        handle = 0;
        if (faceFrameClassifier != null) faceFrameClassifier.release();
        if (pointClassifier != null) pointClassifier.release();
        if (featuresClassifier != null) featuresClassifier.release();
        faceFrameClassifier = null;
        pointClassifier = null;
        featuresClassifier = null;
    }

    /**
     * True only with a live handle plus the box and point classifiers, which is what detect needs.
     */
    public boolean isLoadSuccess() {

        return isJniSuccess() && faceFrameClassifier != null && pointClassifier != null ? true : false;
    }

    private boolean isLoadSuccessFeatures() {
        return isJniSuccess() && faceFrameClassifier != null && featuresClassifier != null ? true : false;
    }

    /**
     * A valid handle is any value other than 0 (not initialized or released) and -1 (decryption
     * failed).
     */
    private boolean isJniSuccess() {
        return handle != -1 && handle != 0 ? true : false;
    }

    /**
     * 人脸框检测
     *
     * @param yuvData
     * @param width
     * @param height
     * @return
     */
    public int detectFaces(byte[] yuvData, int width, int height) {


        //检测库是否初始化成功
        if (!isLoadSuccess()) {
            return -1;
        }
        if (handle == 0) {
            return -1;
        }
        // Runs only the box model and returns the face count from the first byte of output 2,
        // without selecting boxes or points.
        NativeFaceApi.writeFrameInputBuffer(handle, faceFrameClassifier.writeInputBuffer(), yuvData, width, height, IMAGEMODE_RGBA_RGB);
        Map<Integer, Object> map = faceFrameClassifier.recognizeMap();

        ByteBuffer propBox = (ByteBuffer) map.get(2);

        return propBox.get(0);

    }

    /**
     * 人脸检测
     *
     * @param yuv    图片数据,不能为null
     * @param width
     * @param height
     * @return 未检测出人脸时返回空数组
     */
    public synchronized Face[] detect(final byte[] yuv, int width, int height, int imageMode) {

        // Synchronized, so calls on one instance run one at a time; detectFeatures and detectFaces
        // are not synchronized even though they use the same handle and classifiers.
        logger.logE("width is " + width);
        logger.logE("height is " + height);

        startTime(7);
        //检测库是否初始化成功
        if (!isLoadSuccess()) {
            return new Face[0];
        }
        if (handle == 0) {
            return new Face[0];
        }

        //设置特征模式
        NativeFaceApi.setMode(handle, Model.FACE_POINT.mode);

        //令框架执行图片
        long startTime = System.currentTimeMillis();
        // Native code converts the frame according to imageMode and fills the box classifier's
        // input buffer.
        NativeFaceApi.writeFrameInputBuffer(handle, faceFrameClassifier.writeInputBuffer(), yuv, width, height, imageMode);
        long endTime = System.currentTimeMillis();
        logger.logE("前期处理时间" + (endTime-startTime));
        //开始检测人脸位置
        startTime(5);
        Map<Integer, Object> map = faceFrameClassifier.recognizeMap();
        endTime(5);
        float[][] face_box_c = (float[][]) map.get(0);//每一个人脸的四个角位置
        int[] numbox = (int[]) map.get(1);//人脸框的索引
        ByteBuffer propBox = (ByteBuffer) map.get(2);
        float[][] face_box = new float[propBox.get(0)][4];
        for (int i = 0; i < propBox.get(0); i++) {
            face_box[i] = face_box_c[numbox[i]];
        }

        if (propBox.get(0) == 0) {
            return new Face[0];
        }

        // The flag false here, unlike true in detectFeatures, asks native code for landmark input
        // rather than features input.
        startTime(4);

        //获取所有关键点
        byte[] allPointXy = NativeFaceApi.handlePointDataEx(handle, face_box, face_box.length, face_box[0].length, false);
        // A null result ends detection with no faces, and timing slot 4 is left open.
        if (allPointXy == null) return new Face[0];
        endTime(4);
        //获取识别出的人脸数量
        int faceSize = NativeFaceApi.getFaceSize(handle);
        Face[] faces = new Face[faceSize];
        //存放关键点的缓存
        ByteBuffer pointBuffer = setBuffer(allPointXy);
        startTime(6);
        // The point classifier handles all faces in one call and returns a new buffer that holds
        // every face's output.
        pointBuffer = pointClassifier.recognizeToBuffer(pointBuffer, faceSize);
        endTime(6);

        //格式化所有的人脸关键点数据到实体类中
        for (int i = 0; i < faceSize; i++) {

            // Native code reads face i's points from the classifier output and scales them using
            // the frame width and height.
            float[] points = NativeFaceApi.getPointsByBuffer(handle, pointBuffer, width, height, i);
            Face face = new Face();
            face.setPoints(points);
            faces[i] = face;
        }
        // Reached only on the full path; the early returns leave slot 7 started but not ended.
        endTime(7);
        return faces;
    }

    /**
     * Ignored until the box and point classifiers are loaded; rotation and smoothing are passed
     * straight to the native handle.
     */
    public void setFaceConfig(FaceConfig faceConfig) {
        if (!isLoadSuccess()) return;

        if (handle == 0) return;

        NativeFaceApi.setConfig(handle, faceConfig.rotation, faceConfig.isSmooth);
    }


    /**
     * success receives the InitType value in device, and failed receives an ErrCode value.
     */
    public interface InitCallBack {
        /**
         * 初始化成功
         * @param mode 使用的模式
         */
        void success(int mode);

        /**
         * 初始化失败
         * @param errCode 错误返回码
         */
        void failed(int errCode);
    }

    /**
     * 初始化类型
     */
    public static final class InitType {
        /**
         * CPU is the value initTensor checks; any other value takes the GPU path when checkGL
         * allows it.
         */
        public static final int CPU = 202;

        @Deprecated
        public static final int GPU = 201;
    }

    /**
     * Codes passed to InitCallBack.failed by the initTensor overloads.
     */
    public static final class ErrCode {
        public static final int PACKAGENAME_EXCPTION = 401;
        public static final int ILLEGAL_EXCPTION = 402;
        public static final int INITTENSOR_GPU_EXCPTION = 403;
        public static final int INITTENSOR_GPU_ERROR = 404;
        public static final int INITTENSOR_CPU_EXCPTION = 405;
        public static final int INITTENSOR_CPU_ERROR = 406;
        public static final int ELSE_ERROR = 444;
    }

    /**
     * Settings applied to the native handle by setFaceConfig; the fields are public and also have
     * accessors.
     */
    public static class FaceConfig {
        //开启平滑传输
        public boolean isSmooth;

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public int rotation;


        /**
         * 获取是否使用了人脸平滑
         *
         * @return
         */
        public boolean isSmooth() {
            return isSmooth;
        }

        /**
         * 是否使用了人脸平滑
         *
         * @param smooth
         */
        public void setSmooth(boolean smooth) {
            isSmooth = smooth;
        }



    }

    /**
     * mode is passed to NativeFaceApi.setMode, with FACE_POINT for detect and FACE_FEATRUE for
     * detectFeatures; initModel uses the constant to choose which model to build.
     */
    public enum Model {
        FACE_POINT(0),
        FACE_BOXES(1),
        FACE_FEATRUE(2);

        private Model(int mode) {
            this.mode = mode;
        }

        public int mode;
    }
}
