/*
 * Binds the back camera through CameraX with a preview use case and an image-analysis use case.
 * Frames go to the analyzer on a single background thread. Successful results are posted to the
 * main thread and passed on only while analyzeImage is still true. release turns analyzeImage off,
 * unbinds the camera and stops the analysis thread.
 */
package com.welranor.camera.scan

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.welranor.camera.scan.analyze.Analyzer
import com.welranor.camera.scan.util.CameraXLogUtils
import java.util.concurrent.Executors

/**
 * 用 CameraX 打开后置相机：预览画到 [previewView]，每帧交给 [analyzer]，结果在主线程回调
 */
class CameraScan(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val previewView: PreviewView?,
    private val analyzer: Analyzer<*>,
    private val onResult: (AnalyzeResult<*>) -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread, so frames are analysed one at a time and in order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Volatile because it is written on the main thread and read on the analysis thread.
     */
    @Volatile
    private var analyzeImage = true

    private var torchEnabled = false

    /** 打开相机 */
    fun startCamera() {
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            CameraXLogUtils.error("camera unavailable", e)
            return
        }
        // The provider is ready only later; binding happens in this listener, on the main thread.
        future.addListener({
            try {
                val provider = future.get()
                cameraProvider = provider
                val preview = Preview.Builder().build()
                previewView?.let {
                    val surfaceProvider: Preview.SurfaceProvider = it.surfaceProvider
                    preview.setSurfaceProvider(surfaceProvider)
                }
                // Keeps only the newest frame, dropping those that arrive while the analyzer is
                // busy.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor, object : ImageAnalysis.Analyzer {
                    override fun analyze(image: ImageProxy) {
                        if (!analyzeImage) {
                            // Frames must be closed for CameraX to deliver the next one, even when
                            // they are skipped.
                            image.close()
                            return
                        }
                        analyzer.analyzeImage(image, object : Analyzer.OnAnalyzeListener {
                            override fun onSuccess(result: AnalyzeResult<*>) {
                                // Checked again on the main thread, so a result that arrives after
                                // analysis was switched off or the camera was released is dropped.
                                mainHandler.post { if (analyzeImage) onResult(result) }
                            }

                            override fun onFailure(e: Exception?) {}
                        })
                        image.close()
                    }
                })
                // Unbinding first lets startCamera run again without piling up use cases.
                provider.unbindAll()
                camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                // A torch switched on before the camera existed was only recorded; it is applied
                // now.
                if (torchEnabled) enableTorch(true)
            } catch (e: Exception) {
                CameraXLogUtils.error("camera start failed", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** 是否分析帧 */
    fun setAnalyzeImage(analyze: Boolean) {
        analyzeImage = analyze
    }

    fun isAnalyzeImage(): Boolean = analyzeImage

    /** 开关手电筒 */
    fun enableTorch(on: Boolean) {
        torchEnabled = on
        camera?.cameraControl?.enableTorch(on)
    }

    fun isTorchEnabled(): Boolean = torchEnabled

    /** 关相机 */
    fun release() {
        analyzeImage = false
        try {
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            CameraXLogUtils.error("camera release failed", e)
        }
        executor.shutdown()
    }
}
