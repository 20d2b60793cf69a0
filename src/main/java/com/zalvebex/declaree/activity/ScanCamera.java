package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.OCRBottomVIew;
import com.zalvebex.declaree.databinding.ActivityScanCameraBinding;
import com.zalvebex.declaree.pojo.AmountFeature;
import com.zalvebex.declaree.pojo.MainFeatures;
import com.zalvebex.declaree.pojo.PredictedVat;
import com.zalvebex.declaree.pojo.ocr.OCRAccuracyResult;
import com.zalvebex.declaree.pojo.ocr.OCRCustomBlock;
import com.zalvebex.declaree.pojo.ocr.OCRCustomElements;
import com.zalvebex.declaree.pojo.ocr.OCRCustomLine;
import com.zalvebex.declaree.pojo.ocr.OCRCustomText;
import com.zalvebex.declaree.pojo.ocr.OCRCustomTextRect;
import com.zalvebex.declaree.util.BitmapHelper;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.custom.FirebaseCustomLocalModel;
import com.google.firebase.ml.custom.FirebaseModelDataType;
import com.google.firebase.ml.custom.FirebaseModelInputOutputOptions;
import com.google.firebase.ml.custom.FirebaseModelInputs;
import com.google.firebase.ml.custom.FirebaseModelInterpreter;
import com.google.firebase.ml.custom.FirebaseModelInterpreterOptions;
import com.google.firebase.ml.custom.FirebaseModelOutputs;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.languageid.IdentifiedLanguage;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.syvodor.snap.camera.ContourDetectorFrameHandler;
import net.syvodor.snap.camera.PictureCallback;
import net.syvodor.snap.lib.detector.ContourDetector;
import net.syvodor.snap.lib.detector.DetectionResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the camera picture callback, the contour-detector frame handler and the listener for the
 * result sheet's buttons. One instance carries a single scan from capture through OCR to the
 * Intent it returns. In test modes it walks a list of files and keeps counts across them.
 */
public class ScanCamera extends DeclareeAppCompactActivity implements PictureCallback, ContourDetectorFrameHandler.ResultHandler, OCRBottomVIew.OcrButtons {

    private static final String TAG = ScanCamera.class.getSimpleName();
    ActivityScanCameraBinding binding;

    /**
     * Read from the CREDIT extra. When true, both the picked-file path and the camera path skip
     * text recognition and show an empty result.
     */
    private boolean credit_card_transaction;
    /**
     * Path from the PATH extra. In pick mode it is the file to decode. In camera mode it is the
     * file that processPhoto overwrites with the JPEG of documentImage.
     */
    private String imageFilePath;
    private ContourDetectorFrameHandler contourDetectorFrameHandler;
    /**
     * Image shown in resultView and written out by processPhoto. In automatic mode it is the
     * detector's processed output; otherwise it is the rotated, size-capped original.
     */
    private Bitmap documentImage;
    /**
     * Latest recognised text, set by the recognizer callbacks or from stored JSON.
     * PredictAmountAsync and the language step read it after the model has finished.
     */
    private OCRCustomText firebaseVisionText;
    /**
     * Changed only when language identification succeeds. processPhoto turns it into a display
     * name for the LANGUAGE extra.
     */
    String detectedLanguageCode = "en";
    /**
     * Lower-case code from passViaRegex, or the user's currency. processPhoto replaces an empty
     * value with the user's currency.
     */
    String mCurrency = "";
    /**
     * Expected currency of the current test file, with pass and fail counters that only feed log
     * lines.
     */
    String originalCurrency = "";
    double passedCurrencyCount = 0.0;
    double failedCurrencyCount = 0.0;

    /**
     * Epoch milliseconds of the predicted date. Both null and 0 make processPhoto fall back to the
     * current time.
     */
    Long mDate;

    /**
     * Abbreviation keys that getRates("all") expands. Their order sets the order of the rate
     * groups in the combined table.
     */
    String[] allVatTypes = {"btw","mwst","vat","tva","mva","ptu","alv","afa"};
    /**
     * Candidate prices that findVatCombination returned for the chosen amount.
     */
    ArrayList<Double> finalPricesArrayList = new ArrayList<>();
    /**
     * VAT rates matched by calculateVatCombinations. They are sent as the VAT extra and compared
     * with originalVAT in test runs.
     */
    ArrayList<Double> finalVatDoubleArrayList = new ArrayList<>();
    /**
     * Subset of the matched rates that also appear in the full rate table, as built by
     * getAllValidVats. This is the list the result sheet shows.
     */
    ArrayList<Double> foundVatDoubleArrayList = new ArrayList<>();
    /**
     * Expected VAT percentages of the current test file. getVatsByFileName loads them and
     * getAmountByFileName clears them again.
     */
    Double[] originalVAT = new Double[]{};
    double passedVatCount = 0;
    double failedVatCount = 0;

    /**
     * Date pass and fail counters, used only in the log lines of predictDate.
     */
    double passedDateCount = 0.0;
    double failedDateCount = 0.0;

    double passedAmountCount = 0.0;
    double failedAmountCount = 0.0;
    /**
     * Names of test files whose VAT or amount did not match, kept for the report files.
     */
    ArrayList<String> failedVatFileNames = new ArrayList<>();
    ArrayList<String> failedAmountFileNames = new ArrayList<>();

    /**
     * Word-level elements of the latest OCR result, in block, line, element order. Each conversion
     * replaces the list. Feature building and the currency, date and VAT-keyword searches all read
     * it.
     */
    private List<OCRCustomElements> elementList;
    /**
     * All OCR lines in reading order. createFeatureArray searches them for lines that contain a
     * total keyword.
     */
    private List<OCRCustomLine> actualLineList = new ArrayList<>();
    /**
     * Lines containing a total keyword. createFeatureArray refills this list and uses it for the
     * vertical-distance features.
     */
    private List<OCRCustomLine> actualTotalLineList = new ArrayList<>();
    /**
     * Parsed value of every element that matched the amount regex. It is index-aligned with the
     * feature rows and so with the model's output rows; PredictAmountAsync takes its final amount
     * from here.
     */
    private ArrayList<Double> doubleAmountList = new ArrayList<>();
    /**
     * Filled with the same values as doubleAmountList. The frequency, maximum and VAT-rate
     * features are computed over this copy.
     */
    private ArrayList<Double> allAmountList;
    /**
     * Percent tolerance for matching a computed VAT amount with a printed price. With 5, a price
     * of 40.00 gives bounds of 38.00 to 42.00.
     */
    private double DEFAULT_VARIATION = 5;
    /**
     * Final amount that goes into the AMOUNT extra. It stays 0 until a model result has been
     * processed.
     */
    private double mTotal = 0.0;
    ArrayList<String> passedAmountFileNames;
    /**
     * Index of the next test file. The Next button passes the current value and then increments
     * it.
     */
    private int clickImageCount = 0;
    /**
     * Number of entries in mainList. showOcrDialog uses it to tell when the last test file has
     * been processed.
     */
    private int mainListSize = 0;
    /**
     * File names of the current test folder, listed from external storage or from the app assets.
     */
    private String[] mainList;

    /**
     * File names whose model output could not be serialised to JSON. printTenserFlowOutput writes
     * them out.
     */
    ArrayList<String> outputFromTensorFlow;

    private String fileName = "";
    /**
     * Value of the MODE extra. Constants.PICK_IMAGE means a picked file is processed at once; any
     * other value opens the camera.
     */
    private int mode = NORMAL_USER_MODE;

    /**
     * Name of the copy written under the Download folder for a picked image. It is cleared for a
     * PDF, which is never re-encoded.
     */
    private String newFileName = "";
    /**
     * Value of the RESOURCES extra. Any count above zero skips text recognition.
     */
    private int resourceCount = 0;
    /**
     * Set when the picked path contains ".pdf". A PDF is not decoded and gets no recognition; it
     * is returned as PDF_PATH.
     */
    private boolean pdfFile = false;

    //CURRENCY
    private String user_CURRENCY_CODE = "";
    /**
     * Tracks the flash state so that the button icon and the camera setting change together.
     */
    private boolean useFlash = false;
    /**
     * Created on the first showOcrDialog call and reused afterwards, so the placeholder result and
     * the final one update the same sheet.
     */
    OCRBottomVIew oCRBottomVIew;
    /**
     * Decoded camera picture after size capping and rotation. It is the input of the contour
     * detector.
     */
    Bitmap originalBitmap;
    /**
     * False once a picture has been taken. takePicture then restarts the preview instead of
     * shooting.
     */
    boolean cameraViewAvailable = true;
    /**
     * NORMAL_USER_MODE shares the value 0 with IMAGES_IN_ASSET and TEXT_RECOGNISATION_ON_DEVICE.
     * Each constant only has meaning next to the field it is compared with.
     */
    private static final int NORMAL_USER_MODE = 0;
    private static final int IMAGES_IN_ASSET = 0;
    private static final int IMAGES_ON_DEVICE = 1;

    private static final int TEXT_RECOGNISATION_ON_DEVICE = 0;
    private static final int TEXT_RECOGNISATION_ON_CLOUD = 1;

    /**
     * Test modes: 1 runs OCR on images from the test folder, 2 reads stored OCR JSON instead of
     * running the recognizer, and 3 also saves each OCR result as JSON.
     */
    private static final int TEST_MODE_CONVERT_TO_JSON = 3;
    private static final int TEST_MODE_READ_ASSET_JSON = 2;
    private static final int TEST_MODE_READ_ASSET_IMAGE = 1;
    /**
     * onCreate resets this to NORMAL_USER_MODE at its end. A test mode is therefore entered only
     * through the IMAGE/JSON toggle button.
     */
    private int scanMode = NORMAL_USER_MODE;
    private int textRecognisationMethod = TEXT_RECOGNISATION_ON_DEVICE;

    /**
     * With IMAGES_ON_DEVICE, the testImages or testJSON folder on external storage is used when it
     * exists; otherwise the matching assets folder is used.
     */
    private int imageSource = IMAGES_ON_DEVICE;

    /**
     * Gates printLog and the report files that are written when a test run reaches its last file.
     */
    private boolean enableLog = false;
    /**
     * One record per processed file with expected and predicted values. printOCRAccuracyResult
     * writes them as JSON.
     */
    private ArrayList<OCRAccuracyResult> ocrAccuracyResultArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout through data binding; every view below is reached through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_camera);
        mDate = null;

        // The ASSET extra switches to test mode. The camera controls are hidden, and each press of
        // Next runs the pipeline on the next file of a list.
        if(getIntent().getBooleanExtra("ASSET", false)){
            binding.btnCapture.setVisibility(View.GONE);
            try {
                // scanMode still holds its field value here, so this picks the image folder. The
                // JSON folder is chosen through the toggle below.
                if(scanMode == TEST_MODE_READ_ASSET_JSON){
                    File sd = new File(Environment.getExternalStorageDirectory(), "testJSON");
                    if (imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()) {
                        mainList = sd.list();
                    }else{
                        mainList = getAssets().list("results");
                    }

                }else{
                    File sd = new File(Environment.getExternalStorageDirectory(), "testImages");
                    if (imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()) {
                        mainList = sd.list();
                    }else{
                        mainList = getAssets().list("myImages");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The list length is cached so that showOcrDialog can detect the last file.
            mainListSize = mainList.length;
            binding.camera.setVisibility(View.GONE);
            binding.btnFlash.setVisibility(View.GONE);
            binding.btnCapture.setVisibility(View.GONE);
            binding.llOcrAssetMode.setVisibility(View.VISIBLE);

            // The count is read and then incremented, so the first press processes index 0 and the
            // next press index 1.
            binding.btnNext.setOnClickListener(view -> detectImage(clickImageCount++));

            if(scanMode == TEST_MODE_READ_ASSET_JSON ||
                    scanMode == TEST_MODE_READ_ASSET_IMAGE) {
                binding.btnImageOrJson.setVisibility(View.VISIBLE);
            }else{
                binding.btnImageOrJson.setVisibility(View.GONE);
            }
            if(scanMode == TEST_MODE_READ_ASSET_JSON){
                binding.btnImageOrJson.setText("JSON");
            }else if(scanMode == TEST_MODE_READ_ASSET_IMAGE){
                binding.btnImageOrJson.setText("IMAGE");
            }

            binding.btnCancel.setOnClickListener(view -> {
                finish();
            });

            // Flips between IMAGE and JSON input, reloads the file list for the new mode and
            // recreates the per-run result lists sized to it. The counters and clickImageCount are
            // left as they are.
            binding.btnImageOrJson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(binding.btnImageOrJson.getText().toString().equals("IMAGE")){
                        binding.btnImageOrJson.setText("JSON");
                        scanMode = TEST_MODE_READ_ASSET_JSON;
                    }else{
                        binding.btnImageOrJson.setText("IMAGE");
                        scanMode = TEST_MODE_READ_ASSET_IMAGE;
                    }
                    try {
                        if(scanMode == TEST_MODE_READ_ASSET_JSON){
                            File sd = new File(Environment.getExternalStorageDirectory(), "testJSON");
                            if (imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()) {
                                mainList = sd.list();
                            }else{
                                mainList = getAssets().list("results");
                            }
                        }else{
                            File sd = new File(Environment.getExternalStorageDirectory(), "testImages");
                            if (imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()) {
                                mainList = sd.list();
                            }else{
                                mainList = getAssets().list("myImages");
                            }
                        }
                        ocrAccuracyResultArrayList =  new ArrayList<OCRAccuracyResult>(mainList.length);
                        passedAmountFileNames = new ArrayList<String>(mainList.length);
                        outputFromTensorFlow = new ArrayList<String>(mainList.length);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }else{
            // Normal path: reads the scan parameters from the Intent, then either processes a
            // picked file at once or starts the camera.
            scanMode = NORMAL_USER_MODE;
            textRecognisationMethod = 0;
            binding.llOcrAssetMode.setVisibility(View.GONE);
            try {

                String path = getIntent().getStringExtra("PATH");
                imageFilePath = path;
                credit_card_transaction = getIntent().getBooleanExtra("CREDIT", false);

                newFileName = getIntent().getStringExtra("NEW_PATH");
                mode = getIntent().getIntExtra("MODE", NORMAL_USER_MODE);
                resourceCount = getIntent().getIntExtra("RESOURCES", 0);
                String currencyCode = getIntent().getStringExtra("CURRENCY_CODE");
                // Concatenating with "" turns a missing extra into the text "null". That is why
                // the check below also compares with that string.
                user_CURRENCY_CODE = "" + currencyCode;
                try {
                    // A missing, empty or "null" code is replaced by the currency from the app
                    // settings. If that lookup throws, EUR is used.
                    if (TextUtils.isEmpty(currencyCode) || user_CURRENCY_CODE.equals("null") || user_CURRENCY_CODE == null) {
                        user_CURRENCY_CODE = Helper.getSettings(getApplicationContext()).getCurrency();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    user_CURRENCY_CODE = "EUR";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A picked file has no camera stage, so it goes straight to detectImage and the
            // capture button is hidden.
            if (mode == Constants.PICK_IMAGE) {
                binding.btnCapture.setVisibility(View.GONE);
                detectImage(clickImageCount++);
            } else {
                binding.btnCapture.setVisibility(View.VISIBLE);
                binding.btnCapture.setOnClickListener(view -> clickButtonCapture());
                // setupCamera creates contourDetectorFrameHandler, which the scanning-mode block
                // further down relies on in camera mode.
                setupCamera();
                // In camera mode the guidance banner doubles as the retake button.
                binding.tvSignal.setOnClickListener(view -> onRetakeClick());
            }

            binding.btnFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(useFlash){
                            binding.btnFlash.setImageResource(R.drawable.camera_flash_off_white_24dp);
                            useFlash = false;
                            binding.camera.useFlash(false);
                        }else{
                            binding.btnFlash.setImageResource(R.drawable.camera_flash_on_white_24dp);
                            useFlash = true;
                            binding.camera.useFlash(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }


        // The label text of tvAuto holds the automatic or manual state, and clickButtonCapture,
        // tvAutoOnClick and onPictureTaken compare against it. In manual mode the contour handler
        // is disabled and detached and the outline overlay is hidden.
        if (mode != Constants.PICK_IMAGE) {
            if (Preferences.getScanning(this)) {
                binding.tvAuto.setText(getString(R.string.automactic));
            } else {
                binding.tvAuto.setText(getString(R.string.manual));
                contourDetectorFrameHandler.setEnabled(false);
                contourDetectorFrameHandler.removeResultHandler(this);
                binding.polygonView.setVisibility(View.GONE);
            }
        }

        binding.llAuto.setOnClickListener(view -> tvAutoOnClick());

        // Runs on both paths, so a fresh activity always starts in normal mode with on-device
        // recognition.
        scanMode = NORMAL_USER_MODE;
        textRecognisationMethod = TEXT_RECOGNISATION_ON_DEVICE;

        // The toggle may already have created these lists. Otherwise empty lists are made here so
        // that later bookkeeping has lists to append to.
        if(ocrAccuracyResultArrayList == null)
            ocrAccuracyResultArrayList =  new ArrayList<OCRAccuracyResult>();
        if(passedAmountFileNames == null)
            passedAmountFileNames = new ArrayList<String>();
        if(outputFromTensorFlow == null)
            outputFromTensorFlow = new ArrayList<String>();
    }

    /**
     * Shows a result in the bottom sheet, or in a test run moves on to the next file. In normal
     * mode, or once clickImageCount has reached the file count, the sheet is created or updated
     * with ocrResult and ocrOnClick. Before that, with logging enabled, each report writer runs in
     * its own try so that one failure does not stop the others. Before the last test file it logs
     * progress and presses Next, so a single press processes a whole folder.
     */
    void showOcrDialog(OcrResult ocrResult, int ocrOnClick){
        Utils.crashlyticsLog("showOcrDialog: mode=" + ocrOnClick);
        if(scanMode == NORMAL_USER_MODE || clickImageCount >= mainListSize) {
            if(enableLog) {
                try {
                    printFailedVatFileNames();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    printFailedAmountFileNames();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    printOCRAccuracyResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    printFailedFileNames();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    printPassedFileNames();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    printTenserFlowOutput();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(oCRBottomVIew == null)
                oCRBottomVIew = new OCRBottomVIew(this, this, ocrResult, ocrOnClick, user_CURRENCY_CODE);
            else
                oCRBottomVIew.updateOCRResult(ocrResult, ocrOnClick, user_CURRENCY_CODE);

            // The sheet is attached to the popup container on every call, for the placeholder and
            // the final result alike.
            oCRBottomVIew.addView(binding.llPopupView);
        }else{
            Log.d(TAG, (clickImageCount) + "/" + mainListSize + "  " + fileName);
            binding.btnNext.callOnClick();
        }

    }

    /**
     * Loads one image and starts recognition. In normal mode clickedCount is ignored and the
     * picked file at imageFilePath is used. In test mode clickedCount indexes mainList, and
     * running past its end resets clickImageCount to 0.
     */
    private void detectImage(int clickedCount) {
        if(scanMode == NORMAL_USER_MODE) {
            // Clears VAT results left from an earlier scan before the new one starts.
            finalVatDoubleArrayList = new ArrayList<>();
            Bitmap bitmap = null;
            if (mode == Constants.PICK_IMAGE) {
                // This is a case-sensitive substring test on the whole path.
                if (imageFilePath.contains(".pdf"))
                    pdfFile = true;

                if (!pdfFile) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    try {
                        bitmap = BitmapFactory.decodeFile(imageFilePath, options);
                        // A bitmap wider or taller than 2000 pixels is passed through
                        // BitmapHelper.getScaledBitmap with 2000 × 2000 bounds before OCR and
                        // display.
                        if (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
                            bitmap = BitmapHelper.getScaledBitmap(bitmap, 2000, 2000);
                        }

                        documentImage = bitmap;
                    } catch (Exception e) {
                        // If decoding or scaling throws, an RGB_565 copy of the decoded bitmap is
                        // tried next.
                        try {
                            Bitmap.Config config = Bitmap.Config.RGB_565;
                            bitmap = bitmap.copy(config, false);
                            if (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
                                bitmap = BitmapHelper.getScaledBitmap(bitmap, 2000, 2000);
                            }

                            documentImage = bitmap;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                } else {
                    // With the name cleared, processPhoto opens no output file for a PDF.
                    newFileName = "";
                }

                binding.camera.setVisibility(View.GONE);
                binding.resultView.setVisibility(View.VISIBLE);
                binding.resultView.setImageBitmap(documentImage);
                binding.tvSignal.setText(getString(R.string.retake));
                // Recognition runs only when all of these hold: the OCR module flag and the user's
                // OCR preference are on, there are no existing resources, and the file is neither
                // a PDF nor a credit-card transaction.
                if (Utils.ocrModule && Preferences.getOCRProcessing(getApplicationContext()) && resourceCount <= 0 && !pdfFile && !credit_card_transaction) {
                    try {
                        detectTotalAmountFromBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A PDF is returned at once through onUsePhotoClick, with amount 0 and the PDF
                    // path.
                    if (pdfFile) {
                        onUsePhotoClick();
                    } else {
                        try {
                            // Otherwise an empty result is shown: amount 0, no VATs, language en
                            // and no date.
                            showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 1);
                            Log.e("OCRDialog", "===4");
                        } catch (Exception e) {
                            Utils.showToastMsg(ScanCamera.this, "OCR error");
                        }
                        printLog("detectImage: pick image ocr processing disabled");
                    }
                }
            }
        }else {
            // Test mode: clickedCount selects a file from mainList.
            if (clickedCount < mainList.length) {
                try {
                    fileName = mainList[clickedCount];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the .jpg test lower-cases the name first; other extensions must already be
                // lower case. An unsupported name shows a toast and nothing is processed.
                if (!fileName.toLowerCase().contains(".jpg") && !fileName.contains(".png") && !fileName.contains(".jpeg") && !fileName.contains(".pdf") && !fileName.contains(".json")) {
                    Toast.makeText(this, "Image issue", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // JSON input skips the recognizer. The stored OCR text rebuilds
                        // elementList and actualLineList and goes straight to amount detection.
                        if(scanMode == TEST_MODE_READ_ASSET_JSON) {
                            OCRCustomText detectedText = getElementsFromAsset(fileName);
                            generateAllElementAndLineList(detectedText);
                            if (detectedText != null)
                                detectTotalAmountFromJson(detectedText);
                        }else{
                            Bitmap bitmap = null;
                            Drawable drawable = null;
                            File sd = new File(Environment.getExternalStorageDirectory(), "testImages");
                            // Images come from the testImages folder when present, otherwise from
                            // the myImages assets folder. Each is turned into a Bitmap via a
                            // Drawable.
                            if (imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()) {
                                File dir = new File(sd.getAbsolutePath() + "/" +mainList[clickedCount]);
                                drawable = Drawable.createFromStream(new FileInputStream(dir), null);
                            }else{
                                InputStream ims = getAssets().open("myImages/" + mainList[clickedCount]);
                                // load image as Drawable
                                drawable = Drawable.createFromStream(ims, null);
                            }
                            try {
                                bitmap = Utils.drawableToBitmap(drawable);
                            } catch (Exception e) {
                                try {
                                    Bitmap.Config config = Bitmap.Config.RGB_565;
                                    bitmap = bitmap.copy(config, false);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                            detectTotalAmountFromBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "File List Ended. Counter reset to Zero.", Toast.LENGTH_SHORT).show();
                clickImageCount = 0;
            }
        }
        printLog("detectImage: end ASA");
    }


    /**
     * Shows the sheet with an empty placeholder result. In manual mode it then stops the contour
     * handler and hides the outline and the capture button. Finally it requests a picture 10 ms
     * later through a Handler on this thread's looper; the picture arrives in onPictureTaken.
     */
    private void clickButtonCapture() {
        try {
            showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 1);
            Log.e("OCRDialog", "===1");
        } catch (Exception e) {
            Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
        }
        if (!binding.tvAuto.getText().equals(getString(R.string.automactic))) {
            binding.polygonView.clearFocus();
            contourDetectorFrameHandler.removeResultHandler(this);
            contourDetectorFrameHandler.setEnabled(false);
            binding.polygonView.setVisibility(View.GONE);
            binding.btnCapture.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.camera.takePicture(false);
            }
        }, 10);
    }

    /**
     * Configures the preview and attaches a new contour handler. It is called on start, on retake
     * and when switching to automatic mode.
     */
    private void setupCamera() {
        binding.camera.lockToPortrait(true);
        // Focus and sound settings are applied 700 ms after the camera reports that it is open.
        binding.camera.setCameraOpenCallback(() -> binding.camera.postDelayed(() -> {
            binding.camera.setAutoFocusSound(false);
            binding.camera.setShutterSound(false);
            binding.camera.continuousFocus();
            binding.camera.autoFocus();
            binding.camera.setAutoFocusOnTouch(true);
        }, 700));

        contourDetectorFrameHandler = ContourDetectorFrameHandler.attach(binding.camera);
        // The angle and size acceptance scores are passed to the detector as 75 and 85. Both the
        // outline view and this activity receive each frame result.
        contourDetectorFrameHandler.setAcceptedAngleScore(75d);
        contourDetectorFrameHandler.setAcceptedSizeScore(85d);
        contourDetectorFrameHandler.addResultHandler(binding.polygonView);
        contourDetectorFrameHandler.addResultHandler(this);
        contourDetectorFrameHandler.setEnabled(true);
        // Registers this activity for onPictureTaken. Every later setupCamera call, such as on
        // retake, registers it again.
        binding.camera.addPictureCallback(this);
        // A touch asks the camera to find focus. Returning false leaves the event for other
        // listeners.
        binding.camera.setOnTouchListener((view, motionEvent) -> {
            binding.camera.findFocus();
            return false;
        });
    }

    /**
     * The tvAuto label holds the mode. Switching to manual stores the preference, disables and
     * detaches the contour handler (running setupCamera if disabling throws) and hides the
     * outline. Switching to automatic stores the preference and attaches a new handler through
     * setupCamera.
     */
    private void tvAutoOnClick() {
        if (binding.tvAuto.getText().equals(getString(R.string.automactic))) {
            binding.tvAuto.setText(getString(R.string.manual));
            Preferences.setScanning(this, false);
            try {
                contourDetectorFrameHandler.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                setupCamera();
            }
            contourDetectorFrameHandler.removeResultHandler(this);
            binding.polygonView.clearFocus();
            binding.polygonView.setVisibility(View.GONE);
        } else if (binding.tvAuto.getText().equals(getString(R.string.manual))) {
            binding.tvAuto.setText(getString(R.string.automactic));
            Preferences.setScanning(this, true);
            setupCamera();
            binding.polygonView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a picture while the preview is live. After a capture it restarts the preview instead.
     */
    private void takePicture() {
        if (cameraViewAvailable) {
            binding.camera.takePicture(false);
        } else {
            onRetakeClick();
        }
    }

    /**
     * Clears all per-scan results so that the next scan starts fresh. In pick mode there is no
     * camera, so the activity closes; otherwise the preview, the flash button and the capture
     * button come back.
     */
    @Override
    public void onRetakeClick() {
        binding.tvSignal.setText(getString(R.string.ok));
        hideResultPopup();
        mCurrency = "";
        foundVatDoubleArrayList =  new ArrayList<>();
        finalPriceList =  new ArrayList<>();
        detectedLanguageCode = "en";
        // Set to 0 rather than null; processPhoto also treats 0 as no date.
        mDate = 0l;
        mTotal = 0.0;
        finalVatDoubleArrayList = new ArrayList<>();
        finalPriceListToSend = new ArrayList<>();
        if (mode == Constants.PICK_IMAGE) {
            finish();
        } else {
            setupCamera();
            binding.btnCapture.setVisibility(View.VISIBLE);
            binding.resultView.setImageBitmap(null);
            hideResultPopup();
            binding.camera.setVisibility(View.VISIBLE);
            binding.btnFlash.setVisibility(View.VISIBLE);

            binding.camera.continuousFocus();
            binding.camera.startPreview();
            binding.camera.autoFocus();
            binding.camera.setAutoFocusOnTouch(true);
            cameraViewAvailable = true;
        }
    }

    /**
     * Both sheet buttons save and return the result. Only the OCR_BUTTON extra tells them apart.
     */
    @Override
    public void onUsePhotoClick() {
        processPhoto(Constants.usePhoto);
    }

    @Override
    public void onEditPhotoClick() {
        processPhoto(Constants.editPhoto);
    }

    /**
     * Saves documentImage and returns the scan result to the caller. The image is written as a
     * JPEG at quality 100: to the Download folder for a picked image, or over imageFilePath for a
     * camera shot. Amount, VAT lists, currency, language, date and the pressed button then go into
     * the result Intent before the activity finishes.
     */
    private void processPhoto(String ocrButton){
        try {
            showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 1);
            Log.e("OCRDialog", "===1");
        } catch (Exception e) {
            Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
        }
        // Runs after the placeholder so that the sheet closes and its progress bar resets.
        hideResultPopup(); // hide view
        FileOutputStream fileOutputStream = null;
        try {
            String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/";
            if (mode == Constants.PICK_IMAGE) {
                // A PDF gets no output stream, and nothing is compressed for it.
                if (!pdfFile) {
                    fileOutputStream = new FileOutputStream(new File(localPath + "/" + newFileName));
                }
            } else {
                fileOutputStream = new FileOutputStream(new File(imageFilePath));
            }
            if (!pdfFile) {
                documentImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A save error only shows a toast; the result is still returned.
            Utils.showToastMsg(ScanCamera.this, "Error Saving Image");
        }
        Intent data = new Intent();
        data.putExtra("AMOUNT", mTotal);

        if (pdfFile)
            data.putExtra("PDF_PATH", imageFilePath);

        Bundle bundle = new Bundle();
        // VAT carries every matched rate. VAT_PRICE carries the prices aligned with the filtered
        // list from getAllValidVats.
        bundle.putSerializable("VAT", finalVatDoubleArrayList);
        bundle.putSerializable("VAT_PRICE", finalPriceListToSend);

        data.putExtra("BUNDLE", bundle);
        if(TextUtils.isEmpty(mCurrency))
            mCurrency = user_CURRENCY_CODE;
        // Currency.getInstance needs an upper-case ISO 4217 code. Lower-case codes from
        // passViaRegex, such as "eur", throw here and are retried as "EUR".
        try {
            data.putExtra("CURRENCY", Currency.getInstance(mCurrency).getCurrencyCode());
        }catch (Exception e){
            data.putExtra("CURRENCY", Currency.getInstance(mCurrency.toUpperCase()).getCurrencyCode());
        }

        // The language code becomes a display name in the device's default locale. For example,
        // "nl" on an English device gives "Dutch".
        data.putExtra("LANGUAGE", new Locale(detectedLanguageCode).getDisplayName());
        // With no predicted date, the current time is used.
        if (mDate == null || mDate == 0)
            data.putExtra("DATE", DateUtil.convertLongDateToExpense(Calendar.getInstance().getTimeInMillis()));
        else
            data.putExtra("DATE", DateUtil.convertLongDateToExpense(mDate));

        data.putExtra("OCR_BUTTON", ocrButton);

        setResult(RESULT_OK, data);
        // Sets a static flag on ExpenseDetailActivity before closing; onDestroy sets it as well.
        ExpenseDetailActivity.edit = true;
        finish();
    }

    /**
     * Camera lifecycle is forwarded to the camera view in onResume and onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each analysed frame's detection result is posted to the banner view, where showUserGuidance
     * updates the hint. The method returns false for every frame.
     */
    @Override
    public boolean handleResult(ContourDetectorFrameHandler.DetectedFrame detectedFrame) {
        binding.tvSignal.post(new Runnable() {
            @Override
            public void run() {
                showUserGuidance(detectedFrame.detectionResult);
            }
        });
        return false;
    }

    /**
     * Maps the detector's verdict to a hint. OK takes the picture at once, which is how automatic
     * capture happens. Other listed verdicts show a hint on the dark background, and any unlisted
     * value hides the banner.
     */
    private void showUserGuidance(DetectionResult result) {
        switch (result) {

            case OK:
                binding.tvSignal.setText(getString(R.string.dont_move));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.green));
                binding.camera.takePicture(false);
                break;
            case OK_BUT_TOO_SMALL:
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                binding.tvSignal.setText(getString(R.string.move_closer));
                break;

            case OK_BUT_BAD_ANGLES:
                binding.tvSignal.setText(getString(R.string.perspective));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case ERROR_NOTHING_DETECTED:
                binding.tvSignal.setText(getString(R.string.no_document));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case ERROR_TOO_NOISY:
                binding.tvSignal.setText(getString(R.string.noisy_back));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case OK_BUT_BAD_ASPECT_RATIO:
                binding.tvSignal.setText(getString(R.string.aspect_ratio));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case ERROR_TOO_DARK:
                binding.tvSignal.setText(getString(R.string.poor_light));
                binding.tvSignal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            default:
                binding.tvSignal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Turns the JPEG bytes from the camera into documentImage and starts recognition. It caps the
     * size at 2000 pixels and rotates by the reported orientation. In automatic mode it lets the
     * contour detector process the image. It then either runs OCR or shows an empty result, and
     * finally swaps the preview for the result image.
     */
    @Override
    public void onPictureTaken(final byte[] bytes, int orientation) {
        // View changes in this method go through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.btnFlash.setVisibility(View.GONE);
                binding.llAuto.setVisibility(View.GONE);
            }
        });
        printLog("onPictureTaken: "+bytes.length);
        originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        printLog("OLD 1 onPictureTaken: width->"+originalBitmap.getWidth() + " -- height->" + originalBitmap.getHeight());
        if (originalBitmap.getWidth() > 2000 || originalBitmap.getHeight() > 2000) {
            originalBitmap = BitmapHelper.getScaledBitmap(originalBitmap, 2000, 2000);
        }
        // An orientation of 0 needs no rotation. With 90, for example, the bitmap is rotated about
        // its centre and createBitmap returns one with width and height swapped, so 2000 × 1500
        // becomes 1500 × 2000.
        if (orientation > 0) {
            printLog("OLD 2 onPictureTaken: width->"+originalBitmap.getWidth() + " -- height->" + originalBitmap.getHeight());
            Matrix matrix = new Matrix();
            if (originalBitmap.getWidth() > 2000 || originalBitmap.getHeight() > 2000) {
                originalBitmap = BitmapHelper.getScaledBitmap(originalBitmap, 2000, 2000);
            }
            matrix.setRotate(orientation, originalBitmap.getWidth() / 2f, originalBitmap.getHeight() / 2f);
            originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
            printLog("NEW onPictureTaken: width->"+originalBitmap.getWidth() + " -- height->" + originalBitmap.getHeight());
        }
        printLog("onPictureTaken: after orientation");

        // The detector searches the full rotated bitmap. In automatic mode, the output of
        // processImageAndRelease for the found polygon becomes documentImage.
        ContourDetector detector = new ContourDetector();
        detector.detect(originalBitmap);
        if (binding.tvAuto.getText().equals(getString(R.string.automactic))) {
            documentImage = detector.processImageAndRelease(originalBitmap, detector.getPolygonF(), 0);
        } else {
            documentImage = originalBitmap;
        }

        // The same gating as the picked-file path, without the PDF check, since a camera picture
        // is always an image.
        if (Utils.ocrModule && Preferences.getOCRProcessing(getApplicationContext()) && resourceCount <= 0 && !credit_card_transaction) {
            detectTotalAmountFromBitmap(documentImage);
            printLog("onPictureTaken: Processing enabled");
        } else {
            printLog("onPictureTaken: Processing disabled");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 1);
                        Log.e("OCRDialog", "===2");
                        // Without recognition there is nothing to wait for, so the sheet's
                        // progress is marked complete.
                        oCRBottomVIew.setProgressCompleted();
                    } catch (Exception e) {

                        e.printStackTrace();
                        Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
                    }
                }
            });
        }

        // Switches the screen to the result image and shows the placeholder sheet again. From here
        // on the banner reads retake, and takePicture restarts the preview.
        runOnUiThread(() -> {
            binding.camera.setVisibility(View.GONE);
            binding.btnFlash.setVisibility(View.GONE);
            binding.btnCapture.setVisibility(View.GONE);
            binding.resultView.setVisibility(View.VISIBLE);
            binding.resultView.setImageBitmap(documentImage);
            try {
                showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 1);
                Log.e("OCRDialog", "===3");
            } catch (Exception e) {
                Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
            }
            binding.tvSignal.setText(getString(R.string.retake));
            cameraViewAvailable = false;
        });

    }

    /**
     * Closes the result popup if it is shown, resets the sheet's progress bar for the next scan
     * and brings back the automatic/manual toggle.
     */
    private void hideResultPopup() {
        if (binding.llPopupView.getVisibility() == View.VISIBLE)
            binding.llPopupView.setVisibility(View.GONE);
        
        if (oCRBottomVIew != null) {
            oCRBottomVIew.initialiseProgressBar();
        }
        binding.llAuto.setVisibility(View.VISIBLE);
    }

    /**
     * Runs text recognition on the image, in the cloud or on the device, and passes the result on to amount detection.
     *
     * @param  bitmap the processed image that has been captured from the camera
     */
    public void detectTotalAmountFromBitmap(Bitmap bitmap) {
        // Both branches feed the same pipeline. The recognizer's result is converted to
        // OCRCustomText, which also rebuilds elementList and actualLineList, and is handed to
        // processScanOCR. On failure an empty result is shown with ocrOnClick 0, together with an
        // error dialog.
        if(textRecognisationMethod == TEXT_RECOGNISATION_ON_CLOUD) {
            FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
            FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance()
                    .getCloudTextRecognizer();

            detector.processImage(image)
                    .addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
                        @Override
                        public void onSuccess(FirebaseVisionText visionText) {
                            firebaseVisionText = convertCloudOCRTextToCustomText(visionText);
                            processScanOCR(firebaseVisionText);
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    e.printStackTrace();
                                    try {
                                        showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 0);
                                        ErrorDialogs.showAlertDialog(ScanCamera.this, getString(R.string.error_only), getString(R.string.ocr_failed_due_to_play_service_error));
                                        Log.e("OCRDialog", "===4");
                                    } catch (Exception e1) {
                                        Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
                                    }
                                }
                            });
        }else {
            // Rotation is passed as 0, so the bitmap is read as it is; onPictureTaken rotates
            // camera pictures before this point.
            InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
            TextRecognizer recognizer = TextRecognition.getClient();
            recognizer.process(inputImage)
                    .addOnSuccessListener(
                            text -> {
                                firebaseVisionText = convertOnDeviceOCRTextToCustomText(text);
                                processScanOCR(firebaseVisionText);
                            })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            e.printStackTrace();
                                            try {
                                                showOcrDialog(new OcrResult(0D, "", new ArrayList<Double>(), new ArrayList<Double>(), "en", null), 0);
                                                ErrorDialogs.showAlertDialog(ScanCamera.this, getString(R.string.error_only), getString(R.string.ocr_failed_due_to_play_service_error));
                                                Log.e("OCRDialog", "===4");
                                            } catch (Exception ex) {
                                                Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
                                            }
                                        }
                                    });

        }
    }

    /**
     * Entry point from the recognizer callbacks. A null text means conversion failed; it goes to
     * getTotalAmount with no candidates, which shows amount 0. In convert-to-JSON mode the OCR
     * text is first saved as JSON named after the image, so "r1.jpg" becomes "r1.json". If feature
     * building throws, arrFeature stays null, getTotalAmount throws on its size, and the catch
     * retries with an empty list.
     */
    private void processScanOCR(OCRCustomText firebaseVisionText) {
        if(firebaseVisionText != null){
            if(scanMode == TEST_MODE_CONVERT_TO_JSON) {
                final String json = (new GsonBuilder().create()).toJson(firebaseVisionText);
                generateNoteOnSD(getApplicationContext(), fileName.replace(".jpeg","").replace(".png","").replace(".jpg","").replace(".pdf","") + ".json", json);
                ArrayList<AmountFeature> arrFeature = null;
                try {
                    arrFeature = createFeatureArray(elementList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getTotalAmount(arrFeature);
                } catch (Exception e) {
                    getTotalAmount(new ArrayList<>());
                    e.printStackTrace();
                }
            }else{
                ArrayList<AmountFeature> arrFeature = null;
                try {
                    arrFeature = createFeatureArray(elementList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getTotalAmount(arrFeature);
                } catch (Exception e) {
                    getTotalAmount(new ArrayList<>());
                    e.printStackTrace();
                }
            }

        }else{
            getTotalAmount(new ArrayList<>());
        }
    }

    /**
     * Writes the recognizer's Text object with Java serialisation into a Notes folder on external
     * storage. Write errors are only printed.
     */
    private void saveState(Context mContext, String fileName, Text visionText) {
        try {
            File sd = new File(Environment.getExternalStorageDirectory(), "Notes");

            if (!sd.exists())
                sd.mkdirs();
            File dest = new File(sd, fileName);
            FileOutputStream fileOut = new FileOutputStream(dest);
            ObjectOutputStream oos = new ObjectOutputStream(fileOut);
            oos.writeObject(visionText);
            oos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON test entry point: uses stored OCR text as the current result.
     * generateAllElementAndLineList must have run first, because the features are built from
     * elementList and not from detectedText.
     */
    public void detectTotalAmountFromJson(OCRCustomText detectedText) {
        firebaseVisionText = detectedText;
        ArrayList<AmountFeature> arrFeature = null;
        try {
            arrFeature = createFeatureArray(elementList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getTotalAmount(arrFeature);
        } catch (Exception e) {
            getTotalAmount(new ArrayList<>());
            e.printStackTrace();
        }
    }

    /**
     * Identifies the language of the full OCR text asynchronously. detectedLanguageCode changes
     * only in the success callback, after this method has returned, and a failure leaves it
     * unchanged.
     */
    private void predictLanguageOfText(OCRCustomText result) {
        printLog("predictLanguageOfText: start ASA");

        final ArrayList<LanguageConfidenceNew> languageConfidenceArray = new ArrayList<>();
        HashMap<String, Float> languageConfidence = new HashMap<>();

        FirebaseNaturalLanguage.getInstance().getLanguageIdentification().identifyPossibleLanguages(result.getText()).addOnSuccessListener(identifiedLanguages -> {
            for (IdentifiedLanguage lang : identifiedLanguages) {
                languageConfidenceArray.add(new LanguageConfidenceNew(lang.getLanguageCode(), lang.getConfidence()));
            }
            if (languageConfidenceArray.size() > 0) {
                // highest confidence first
                Collections.sort(languageConfidenceArray, new Comparator<LanguageConfidenceNew>() {
                    @Override
                    public int compare(LanguageConfidenceNew languageConfidence, LanguageConfidenceNew t1) {
                        return t1.getConfidence().compareTo(languageConfidence.getConfidence());
                    }
                });
            }

            if (languageConfidenceArray.size() > 1) {
                Float max = languageConfidenceArray.get(0).getConfidence();
                Float subMax = languageConfidenceArray.get(1).getConfidence();
                // When the top two confidences are within 0.03, the second is taken. Confidences
                // 0.62 and 0.60 differ by 0.02, so the second code wins; 0.70 and 0.20 keep the
                // first.
                if (max - subMax <= 0.03) {
                    detectedLanguageCode = languageConfidenceArray.get(1).getLanguageCode();
                } else {
                    detectedLanguageCode = languageConfidenceArray.get(0).getLanguageCode();
                }
            } else if (languageConfidenceArray.size() > 0) {
                detectedLanguageCode = languageConfidenceArray.get(0).getLanguageCode();
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });

        printLog("predictLanguageOfText: end ASA");
    }

    /**
     * Runs the bundled TensorFlow Lite model on the feature rows, or finishes the scan without the
     * model when there are none. The model takes an [n, 11] float matrix, one row per candidate
     * amount, and returns [n, 2]; PredictAmountAsync reads the output and picks the amount. With
     * no candidates, language, currency and date are predicted here and the sheet shows amount 0.
     */
    private void getTotalAmount(ArrayList<AmountFeature> arrFeature) {
        FirebaseModelInterpreter interpreter = null;
        FirebaseCustomLocalModel localSource = new FirebaseCustomLocalModel.Builder()
                .setAssetFilePath("declaree.tflite")
                .build();
        // Create an interpreter from the model
        FirebaseModelInterpreterOptions options = new FirebaseModelInterpreterOptions.Builder(localSource).build();
        try {
            interpreter = FirebaseModelInterpreter.getInstance(options);
        } catch (FirebaseMLException e) {
            e.printStackTrace();
        }

        // n is the number of candidate amounts. It sets the first dimension of both the input and
        // the output shape.
        int[] INPUT = {arrFeature.size()};
        if (INPUT[0] > 0) {
            FirebaseModelInputOutputOptions inputOutputOptions = null;
            try {
                inputOutputOptions =
                        new FirebaseModelInputOutputOptions.Builder()
                                .setInputFormat(0, FirebaseModelDataType.FLOAT32, new int[]{INPUT[0], 11})
                                .setOutputFormat(0, FirebaseModelDataType.FLOAT32, new int[]{INPUT[0], 2})
                                .build();
            } catch (FirebaseMLException e) {
                e.printStackTrace();
            }

            // Create an input array, one row of features for each candidate amount.
            float[][] input = new float[arrFeature.size()][arrFeature.get(0).getFeatures().length];
            for (int i = 0; i < arrFeature.size(); i++) {
                for (int j = 0; j < arrFeature.get(i).getFeatures().length; j++) {
                    input[i][j] = (float) arrFeature.get(i).getFeatures()[j];
                }
            }

            FirebaseModelInputs inputs = null;
            try {
                inputs = new FirebaseModelInputs.Builder().add(input).build();
            } catch (FirebaseMLException e) {
                e.printStackTrace();
            }

            try {
                interpreter.run(inputs, inputOutputOptions)
                        .addOnSuccessListener(
                                new OnSuccessListener<FirebaseModelOutputs>() {
                                    @Override
                                    public void onSuccess(FirebaseModelOutputs result) {

                                        float[][] output = result.getOutput(0);
                                        new PredictAmountAsync().execute(output);
                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        Log.d(TAG, "Failure!!! Try again.");
                                        Toast.makeText(ScanCamera.this, "Failure!!! Try again.", Toast.LENGTH_SHORT).show();
                                        // On failure an empty output still goes through
                                        // PredictAmountAsync. Its loop then leaves index 0, so the
                                        // first candidate is used.
                                        new PredictAmountAsync().execute(new float[0][]);
                                    }
                                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                predictLanguageOfText(firebaseVisionText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                predictCurrency();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mDate = predictDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Test bookkeeping: looks up the expected amount of the current file. With no
            // candidates the app predicts nothing, so an expected value of 0 counts as a pass.
            double amountByFileName = getAmountByFileName(fileName);
            // VAT lists are compared by their string form, for example "[6.0, 21.0]", so order and
            // formatting must match.
            if(Arrays.toString(finalVatDoubleArrayList.toArray()).equals(Arrays.toString(originalVAT))){
                passedVatCount++;
            }else{
                failedVatCount++;
                failedVatFileNames.add(fileName);
            }

            if(amountByFileName == 0){
                passedAmountCount++;
                passedAmountFileNames.add(fileName);
            }else{
                failedAmountCount++;
                failedAmountFileNames.add(fileName);
                printLog("failed: "+fileName);
            }

            printLog("JSON->"+amountByFileName+
                    "= 0 <-result report->"+passedAmountCount
                    +" -- "+failedAmountCount +" -- "+fileName
                    +" --- "
                    +" -- "+(((passedAmountCount/(passedAmountCount+failedAmountCount))*100)));

            printLog("VAT JSON->" + amountByFileName + "= 0 <-result report->" + passedVatCount
                    + " -- " + failedVatCount + " -- " + fileName
                    + " --- "
                    + " -- " + (((passedVatCount / (passedVatCount + failedVatCount)) * 100)));

            // Amount 0 with whatever currency, VATs, language and date were found.
            OcrResult ocrResult =
                    new OcrResult(0D, mCurrency, foundVatDoubleArrayList, finalPriceList, detectedLanguageCode,  mDate);
            try {
                showOcrDialog(ocrResult, 0);
            } catch (Exception e) {
                Utils.showToastMsg(ScanCamera.this, getString(R.string.ocr_error));
            }
        }
    }

    /**
     * Finds dates in the OCR elements and returns the latest one as epoch milliseconds, or null.
     * Each element longer than 4 characters goes to DateUtil.isItADate. Type codes 1 to 5 each
     * pick their own list of SimpleDateFormat patterns, which are tried in order until one parses.
     * Each found date is kept once, in insertion order.
     */
    private Long predictDate() {
        Date maxDate = null;
        LinkedHashSet<Date> dates = new LinkedHashSet<>();
        LinkedHashSet<String> stringDates = new LinkedHashSet<>();
        int i = 0;
        for (OCRCustomElements element : elementList) {
            if (element.getText().length() > 4) {
                // Starts with type 0, so if isItADate throws, the numbered branches ignore the
                // element.
                DateUtil.FoundDate text = new DateUtil.FoundDate("", 0);
                try {
                    text = DateUtil.isItADate(element.getText().trim());
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (text.getValue() == 1) {
                    // The first pattern that parses wins and the loop breaks; a parse failure
                    // moves on to the next pattern. Month names are parsed in the device's default
                    // locale.
                    for (String pattern : DateUtil.date_formats) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(text.getDate());
                            dates.add(myDate);
                            stringDates.add(text.getDate());
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
                else if (text.getValue() == 2) {
                    for (String pattern : DateUtil.date_formats_inv) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(text.getDate());
                            dates.add(myDate);
                            stringDates.add(text.getDate());
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
                else if (text.getValue() == 3) {
                    for (String pattern : DateUtil.date_formats_ymd) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(text.getDate());
                            dates.add(myDate);
                            stringDates.add(text.getDate());
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
                else if (text.getValue() == 4) {
                    for (String pattern : DateUtil.date_formats_inv_2) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(text.getDate());
                            dates.add(myDate);
                            stringDates.add(text.getDate());
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
                else if (text.getValue() == 5) {
                    for (String pattern : DateUtil.date_formats_2) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(text.getDate());
                            dates.add(myDate);
                            stringDates.add(text.getDate());
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
                else if (element.getText().matches("(jan[a-z]*|feb[a-z]*|mar[a-z]*|apr[a-z]*|may[a-z]*|jun[a-z]*|jul[a-z]*|aug[a-z]*|sep[a-z]*|oct[a-z]*|nov[a-z]*|dec[a-z]*|mei[a-z]*|okt[a-z]*)") && i != 0 && i+1 < elementList.size()) {

                    // A month-name word is joined with its neighbours as "prev-month-next", so
                    // "12", "jan" and a year element give "12-jan-" followed by the year. The
                    // joined text is classified again and its patterns are tried. The word must be
                    // lower case and have a neighbour on both sides.
                    String fullDate = elementList.get(i - 1).getText().trim() + "-" + elementList.get(i).getText().trim() + "-" + elementList.get(i + 1).getText().trim();
                    String[] formats = getFormatByType(DateUtil.isItADate(fullDate).getValue());
                    for (String pattern : formats) {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        Date myDate = null;
                        try {
                            myDate = sdf.parse(fullDate);
                            dates.add(myDate);
                            stringDates.add(fullDate);
                            break;
                        } catch (Exception e) {
                            // try the next format
                        }
                    }
                }
            }

            i++;
        }

        // With several dates, the one furthest ahead of now wins. A date 10 days ago gives -10
        // days and one 3 days ago gives -3 days, so the more recent one is chosen.
        if(dates.size() > 1) {

            Date currentDate = Calendar.getInstance().getTime();
            int j = 0;
            long[] longArr = new long[dates.size()];
            long max = 0;
            for (Date date1 : dates) {
                longArr[j] = date1.getTime() - currentDate.getTime();
                if (j == 0) {
                    max = longArr[j];
                    maxDate = date1;
                }
                if (max < longArr[j]) {
                    max = longArr[j];
                    maxDate = date1;
                }
                j++;
            }
            try {
                // Test bookkeeping: the chosen date, formatted for display, is compared
                // case-insensitively with the expected date text of the current file.
                String dateOCR = DateUtil.formatToDisplayDateOCR(maxDate.getTime());
                String dateByFileName = getDateByFileName(fileName);
                printLog("predictDate: FINAL DATE -> "+"JSON "+dateByFileName+ " --- ocr --- "+dateOCR);
                if(dateByFileName.equalsIgnoreCase(dateOCR)){
                    passedDateCount++;
                    printLog("predictDate: Date True "+passedDateCount);
                }else{
                    failedDateCount++;
                    printLog("predictDate: Date False "+failedDateCount);
                }
            }catch (Exception e){e.printStackTrace();}
        }else if(dates.size() == 1){
            Date date1 = dates.iterator().next();
            maxDate = date1;
            try {
                String dateOCR = DateUtil.formatToDisplayDateOCR(maxDate.getTime());
                String dateByFileName = getDateByFileName(fileName);
                printLog("predictDate: FINAL DATE -> "+"JSON "+dateByFileName+ " --- ocr --- "+dateOCR);
                if(dateByFileName.equalsIgnoreCase(dateOCR)){
                    passedDateCount++;
                    printLog("predictDate: Date True "+passedDateCount);
                }else{
                    failedDateCount++;
                    printLog("predictDate: Date False "+failedDateCount);
                }
            }catch (Exception e){e.printStackTrace();}
            // A single date is returned directly.
            return date1.getTime();
        }else{
            maxDate = null;
        }

        printLog("result report predictDate: accuracy --> "+((passedDateCount / (passedDateCount+failedDateCount)) * 100));
        if(maxDate != null)
            return maxDate.getTime();
        else
            return null;
    }

    /**
     * Maps a type code from DateUtil.isItADate to its pattern list, for the month-name case. Codes
     * 0 and 1 and any unknown code use date_formats.
     */
    private String[] getFormatByType(int i) {
        switch (i){
            case 0:
                return DateUtil.date_formats;
            case 1:
                return DateUtil.date_formats;
            case 2:
                return DateUtil.date_formats_inv;
            case 3:
                return DateUtil.date_formats_2;
            case 4:
                return DateUtil.date_formats_inv_2;
            case 5:
                return DateUtil.date_formats_ymd;
        }
        return DateUtil.date_formats;
    }

    /**
     * Rounds half up to the given number of decimals by scaling with a power of ten. For 1.256
     * with place 2: 125.6 rounds to 126, which returns 1.26. A negative place throws
     * IllegalArgumentException.
     */
    public static double round(double value, int place) {
        if (place < 0)
            throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, place);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Finds VAT rates consistent with the printed prices. For each positive rate and price it
     * computes the VAT added on top and the VAT contained, both rounded to cents, and maps each
     * VAT amount to its rate. A rate is accepted when a price lies within 5% of a computed VAT
     * amount and is itself a key of the map. Prices 100.00 and 21.00 at rate 21: 100.00 yields
     * 21.00, and price 21.00 lies within 19.95 to 22.05 and is a key, so 21 is returned with price
     * 21.00.
     */
    private ArrayList<Double> calculateVatCombinations(ArrayList<Double> arrPrice, double[] vatPercentages, Double finalAmount) {
        printLog("calculateVatCombinations: start ASA");
        HashMap<Double, Double> exclusiveVatMap = new HashMap<>();
        HashMap<Double, Double> inclusiveVatMap = new HashMap<>();

        Double[] amountExclusive = new Double[vatPercentages.length * arrPrice.size()];
        Double[] amountInclusive = new Double[vatPercentages.length * arrPrice.size()];

        int i = 0;
        for (double vat : vatPercentages) {
            if (vat > 0) {
                Double vatD = vat;
                for (Double price : arrPrice) {
                    double answerExclusive = round(price * (vatD / 100), 2);
                    double answerInclusive = round(price - ((price * 100) / (100 + vatD)), 2);
                    // When two rates give the same VAT amount, the later rate overwrites the
                    // earlier one in the map.
                    exclusiveVatMap.put(answerExclusive, vatD);
                    inclusiveVatMap.put(answerInclusive, vatD);
                    amountExclusive[i] = answerExclusive;
                    amountInclusive[i] = answerInclusive;
                    i++;
                }
            }
        }
        printLog("calculateVatCombinations: answers Exclusive ->" +Arrays.toString(amountExclusive));
        printLog("calculateVatCombinations: answers Inclusive ->" +Arrays.toString(amountInclusive));
        ArrayList<Double> foundRate = new ArrayList<>();
        // finalPriceList is rebuilt alongside foundRate, so the price at each index is the one
        // that confirmed the rate at the same index.
        finalPriceList = new ArrayList<>();
        finalPriceListToSend = new ArrayList<>();

        for (Double doubleVat : amountExclusive) {
            for (Double orginalPrice : arrPrice) {
                double upperRange = getUpperBound(orginalPrice);
                double lowerRange = getLowerBound(orginalPrice);
                if (doubleVat >= lowerRange && doubleVat <= upperRange) {
                    // Each rate is recorded once. The exclusive pass runs first, so a rate it
                    // finds is not added again by the inclusive pass.
                    if (!foundRate.contains(exclusiveVatMap.get(orginalPrice)) && exclusiveVatMap.get(orginalPrice) != null) {
                        foundRate.add(exclusiveVatMap.get(orginalPrice));
                        finalPriceList.add(orginalPrice);
                    }
                }
            }
        }

        for (Double doubleVat : amountInclusive) {
            for (Double orginalPrice : arrPrice) {
                double upperRange = getUpperBound(orginalPrice);
                double lowerRange = getLowerBound(orginalPrice);
                if (doubleVat >= lowerRange && doubleVat <= upperRange) {
                    if (!foundRate.contains(inclusiveVatMap.get(orginalPrice)) && inclusiveVatMap.get(orginalPrice) != null) {
                        foundRate.add(inclusiveVatMap.get(orginalPrice));
                        finalPriceList.add(orginalPrice);
                    }
                }
            }
        }
        printLog("calculateVatCombinations: end ASA");
        return foundRate;
    }

    /**
     * Lower end of the tolerance band: the price minus DEFAULT_VARIATION percent, rounded to
     * cents. 40.00 gives 38.00.
     */
    private double getLowerBound(Double orginalPrice) {
        return round(orginalPrice - ((orginalPrice * DEFAULT_VARIATION) / 100), 2);
    }

    /**
     * Upper end of the band: 40.00 gives 42.00.
     */
    private double getUpperBound(Double orginalPrice) {
        return round(orginalPrice + ((orginalPrice * DEFAULT_VARIATION) / 100), 2);
    }

    /**
     * Sets mCurrency from the first element whose lower-cased text passViaRegex recognises. If
     * none does, mCurrency ends as "", and processPhoto later substitutes the user's currency.
     * With no elements at all, the user's currency is used directly. The rest compares the result
     * with the test file's expected currency for the log.
     */
    private void predictCurrency() {
        if (elementList.size() > 0) {
            for (OCRCustomElements element : elementList) {
                mCurrency = passViaRegex(element.getText().toLowerCase());
                if (!mCurrency.equals("")) {
                    break;
                }
            }
        } else {
            mCurrency = user_CURRENCY_CODE;
        }
        try {
            // A missing test entry throws JSONException, which is caught here; originalCurrency
            // then keeps its previous value.
            originalCurrency = getCurrencyByFileName(fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(originalCurrency.equalsIgnoreCase(mCurrency)){
            passedCurrencyCount++;
            try {
                printLog(" result report -> predictCurrency: passed currency -> " + originalCurrency + "---" + mCurrency + " --- file-> " + fileName + " --- " + ((passedCurrencyCount / (passedCurrencyCount + failedCurrencyCount)) * 100)+"--passed == "+passedCurrencyCount+"--failed=="+failedCurrencyCount);
            }catch (Exception e){printLog("predictCurrency: error pass");}
        }else {
            failedCurrencyCount++;
            try {
                printLog("predictCurrency: failed currency ->" + originalCurrency + "---" + mCurrency + " --- file-> " + fileName + " --- " + ((passedCurrencyCount / (passedCurrencyCount + failedCurrencyCount)) * 100)+"--passed == "+passedCurrencyCount+"--failed=="+failedCurrencyCount);
            }catch (Exception e){printLog("predictCurrency: error fail");}
        }
    }

    /**
     * Maps one lower-cased OCR word to a currency code. matches needs the whole word to fit the
     * pattern, so "eur" matches but "eur12" does not; the £, € and $ symbols are also accepted
     * anywhere in the word. The checks run in order, so a word containing both £ and € gives gbp.
     * An unknown word gives "".
     */
    private String passViaRegex(String text) {
        if (text.matches("(\\b£\\b|\\bgbp\\b|\\bsterling\\b)") || text.contains("£")) {
            return "gbp";
        } else if (text.matches("(\\b€\\b|\\beur\\b|\\beuro\\b|\\beuros\\b|\\beu\\b)") || text.contains("€")) {
            return "eur";
        } else if (text.matches("(\\b\\$\\b|\\bdollar\\b|\\busd\\b)") || text.contains("$")) {
            return "usd";
        } else if (text.matches("(\\bnok\\b)")) {
            return "nok";
        } else if (text.matches("(\\bron\\b)")) {
            return "ron";
        } else if (text.matches("(\\bchf\\b)")) {
            return "chf";
        } else if (text.matches("(\\bdkk\\b)")) {
            return "dkk";
        } else if (text.matches("(\\bkes\\b)")) {
            return "kes";
        } else if (text.matches("(\\bthb\\b)")) {
            return "thb";
        } else if (text.matches("(\\bft\\b|\\bhuf\\b)")) {
            return "huf";
        } else if (text.matches("(\\bmad\\b)")) {
            return "mad";
        } else if (text.matches("(\\baed\\b|\\bdhs\\b)")) {
            return "aed";
        } else if (text.matches("(\\brp\\b|\\brs\\b|\\binr\\b)")) {
            // "rp", "rs" and "inr" all map to inr. The unescaped dot in "rs." also lets "rs"
            // followed by any single character match.
            return "inr";
        } else if (text.matches("(rs.)")) {
            return "inr";
        } else if (text.matches("(\\bsek\\b|\\bkr\\b)")) {
            // "kr" is mapped to sek.
            return "sek";
        } else if (text.matches("(\\bpln\\b)")) {
            return "pln";
        }
        return "";
    }

    /**
     * Collects candidate prices for the VAT search and sets the rate fields that search needs. The
     * VAT keyword chooses vatRates through getRates. percentage receives the rates found in the
     * text; when nothing is found, the search is retried on newline-joined text and then by plain
     * number matching. The returned prices are every positive number in the text that has a
     * decimal part.
     */
    private ArrayList<Double> findVatCombination(OCRCustomText firebaseVisionText, PredictedVat finalVat, Double finalAmount) {
        String smallText = getSpreadText(firebaseVisionText.getText().replaceAll("\n", " "), finalVat,  95);

        // loads the expected VAT rates of the test file
        getVatsByFileName(fileName);

        String vatString = finalVat.getText();
        // An empty or unrecognised keyword, such as "tax", falls through to getRates' default
        // branch, the table of all rate groups.
        vatRates = getRates(vatString.toLowerCase());
        allVatRates = getRates("all");
        double[] arrayRates = findVatPercentage(firebaseVisionText.getText(), vatRates);
        percentage = arrayRates;
        // If nothing was found, or only a single 0, the search runs again with newlines replaced
        // by spaces.
        if(percentage.length <= 0 || (percentage.length == 1 && percentage[0] == 0)) {
            String result = firebaseVisionText.getText().replaceAll("\n", " ");
            percentage = findVatPercentage(result, vatRates);
            printLog("findVatCombination: recheck "+Arrays.toString(percentage));
        }

        // As a last resort, any small number equal to a known rate counts; see findVatRates.
        if(percentage == null || percentage.length <= 0 || (percentage.length == 1 && percentage[0] == 0)) {
            percentage = findVatRates(firebaseVisionText.getText(), finalVat, vatRates);
        }

        ArrayList<Double> countOfTotal = new ArrayList<>();
        ArrayList<Double> arrPrice = new ArrayList<>();
        // When rates were found, prices are read from the original text; otherwise from the
        // newline-joined text.
        if(percentage.length > 0) {
            arrPrice = findPrices(firebaseVisionText.getText(), vatRates);
        }else{
            arrPrice = findPrices(firebaseVisionText.getText().replaceAll("\n", " "), vatRates);
        }
        printLog("findVatCombination: prices: " + Arrays.toString(arrPrice.toArray()));
        return arrPrice;
    }

    /**
     * Fallback rate search. Every token of up to two digits, optionally followed by a separator
     * and 0, 00, 5 or 50, is parsed. It is kept if it is positive, equals a rate in vatRates and
     * was not kept before. "21,00" arrives as "21.00", parses to 21.0 and is kept when 21 is among
     * the rates.
     */
    private double[] findVatRates(String text, PredictedVat finalVat, Double[][] vatRates) {
        ArrayList<Double> arrVatRate = new ArrayList<>();
        int i=0;
        for (Double[] val : vatRates) {
            arrVatRate.addAll(Arrays.asList(val));
        }

        String result = text;
        String vatRegex = "\\b\\d{0,2}(?:[,\\.][\\s]?(?:00|50|0|5))?\\b";
        List<String> matchesVat = matchRegexForString(result, vatRegex);
        List<Double> foundValues = new ArrayList<>();
        double[] array = new double[matchesVat.size()];
        for (String val : matchesVat) {
            double x = parseDoublePercent(val.replaceAll(",", ".").replaceAll("%", "").replaceAll(" ", "").trim());
            try {
                if (x > 0 && isInList(x, arrVatRate) && !foundValues.contains(x)) {
                    if (x > 0) {
                        foundValues.add(x);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        double[] array2 = new double[foundValues.size()];
        if (foundValues.size() > 0) {
            for (double v : foundValues) {
                if (v > 0) {
                    array2[i] = v;
                    i++;
                }
            }
        }

        return array2;
    }

    /**
     * Exact double comparison, so 21 matches 21.0 but 20.99 does not.
     */
    private boolean isInList(double x, ArrayList<Double> arrVatRate) {
        boolean returnValue = false;
        for (Double val : arrVatRate) {
            if (x == ((double) val)) {
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }

    /**
     * Finds every number with a one- or two-digit decimal part, allowing thousands groups and
     * spaces around separators, and parses each as an amount. "1.234,56" becomes "1.234.56" in
     * matchRegexForString, and parseDouble reads it as 1234.56. Zero and negative values are
     * dropped.
     */
    private ArrayList<Double> findPrices(String result1, Double[][] vatRates) {
        String numberryxAllTax = "(?:(?:\\d{1,3})(?:\\s?[.,]\\s?[0-9]{3}){0,1}|(?:\\d{1})(?:\\s?[.,]\\s?[0-9]{3}){0,2}|(?:\\d{1,12}))(?:\\s?[.,]\\s?\\d{1,2})";

        List<String> matchesNumberAll = matchRegexForString(result1, numberryxAllTax);
        ArrayList<Double> foundValues = new ArrayList<>();
        for (String x : matchesNumberAll) {
            try {
                double valued = parseDouble(x.replace(" ", "").trim());
                if (valued > 0)
                    foundValues.add(valued);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return foundValues;
    }

    /**
     * Finds percentage-like tokens in the lower-cased text, such as "21%", "9,50%" or "6.00". It
     * keeps each value that appears both in allVatRates and in vatRates. A value that fails the
     * check leaves 0 in its slot, and getValidArray then drops zeros and duplicates. allVatRates
     * and vatRates must be set before the call, as findVatCombination does.
     */
    private double[] findVatPercentage(String result1, Double[][] vatRatesInput) {
        String numbers = result1.toLowerCase();
        String vatString = "[0-9][0-9][,.][0-9][0-9][%]" + "|" + "[0-9][,.][0-9][0-9][%]"
        + "|" + "[0-9][0-9][%]" + "|" + "[1-9][,.][0-9][0-9]"
        + "|" + "[0-9][%]" + "|" + "[0-9][0-9][%]" + "|" + "[1-9][1-9][,.][0]";
        List<String> matchesVat = matchRegexForString(numbers, vatString);
        double[] array = new double[matchesVat.size()];
        int i=0;
        for (String val1 : matchesVat) {
            double vatDouble = parseDoublePercent(val1.replace("%", "").replace(",","."));
            if (vatDouble > 0) {
                // The labelled break leaves all four loops at the first confirmation, so each
                // token fills only its own slot.
                byLoop:
                for(Double[] val : allVatRates){
                    for(Double val2 : val){
                        if(val2 == vatDouble && vatDouble > 0){
                            for (Double[] vatRate : vatRates) {
                                for(Double vatRate2 : vatRate){
                                    if(vatRate2 == vatDouble){
                                        array[i] = vatDouble;
                                        break byLoop;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            i++;
        }

        int i2 = 0;
        for (int j = 0; j < array.length; j++) {
            double val1 = array[j];
            int s = Arrays.binarySearch(vatRatesInput[0], val1);
            if(s > 0) {
                array[i2] = val1;
            }
            i2++;
        }

        return getValidArray(array);
    }

    /**
     * Keeps the positive values of array once each, in first-seen order: {21, 0, 6, 21} gives {21,
     * 6}.
     */
    private double[] getValidArray(double[] array) {

        ArrayList<Double> arrayList = new ArrayList<>();
        int j = 0;
        for (double val1: array) {
            if(val1 > 0) {
                if(!arrayList.contains(val1))
                    arrayList.add(val1);
            }
        }
        double[] array2 = new double[arrayList.size()];
        for (double v : arrayList) {
            array2[j] = v;
            j++;
        }
        return array2;
    }

    /**
     * Returns every match of reg in str with commas changed to dots. It skips empty matches and
     * the bare values "0" and "00"; patterns that can match empty text, such as the one in
     * findVatRates, rely on this.
     */
    private List<String> matchRegexForString(String str, String reg) {
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(str);
        List<String> listOfMatches = new ArrayList<>();
        while (matcher.find()) {
            if(!matcher.group(0).equals("") && matcher.group(0) != null && !matcher.group(0).equals("0") && !matcher.group(0).equals("00"))
                listOfMatches.add(matcher.group(0).replace(",","."));
        }
        return listOfMatches;
    }

    /**
     * Returns the text around the VAT keyword, n characters on each side, clamped to the string. A
     * keyword of length 3 at index 200 with n 95 gives characters 105 to 296.
     */
    private String getSpreadText(String text, PredictedVat finalVat,  int n) {
        int total = text.length();
        int start = finalVat.getStart() - n;
        start = start < 0 ? 0 : start;
        int end = finalVat.getStart() + finalVat.getText().length() - 1 + n;
        end = end >= text.length() ? text.length() : end;
        return text.substring(start, end);
    }

    /*
    This will give the location of the VAT tax (Btw, mwst, vat, tva, mva, ptu, alv, afa)
     */
    private PredictedVat findVatAbbrevation(OCRCustomText firebaseVisionText) {
        // Positions are counted as if the elements were joined with one space: start is the length
        // of all earlier elements plus one per element, so elements "Total" and "btw" put btw at 6
        // to 8. The inner break only ends the keyword loop, so the last keyword in the list wins.
        // With none, an empty PredictedVat at 0 is returned.
        int i = 0;
        int prevLength = 0;
        String result1 = firebaseVisionText.getText().replaceAll("Btw laag".toLowerCase(), "Btw 6%".toLowerCase()).replaceAll("Btw hoog", "Btw 21%").replaceAll("\n", " ");
        PredictedVat finalPredictedVat = new PredictedVat("", 0, 0);
        String[] twoLetterVatBn = {"btw", "mwst", "vat", "tva", "mva", "ptu", "alv", "afa", "tax", "gst", "b.t.w", "m.w.s.t", "v.a.t", "t.v.a", "m.v.a", "p.t.u", "a.l.v", "a.f.a", "t.a.x", "tva", "t.v.a"};

        for (OCRCustomElements fvi : elementList) {

            String element = fvi.getText().replaceAll("Btw laag".toLowerCase(), "Btw 6%".toLowerCase()).replaceAll("Btw hoog", "Btw 21%").replaceAll("\n", " ");

            for (String value : twoLetterVatBn) {
                if (element.toLowerCase().equals(value)) {
                    int start = prevLength + i;
                    int end = start + fvi.getText().length() - 1;
                    finalPredictedVat = new PredictedVat(element, start, end);
                    break;
                }
            }
            i += 1;
            prevLength += fvi.getText().length();
        }
        return finalPredictedVat;
    }

    /**
     * Builds one row of 11 features for every element that parses as an amount. Each feature list
     * is filled in the same element order as doubleAmountList and allAmountList. The MainFeatures
     * array below fixes the column order that the model receives. The method reads actualLineList
     * and refills actualTotalLineList, so OCR conversion must have run first.
     */
    private ArrayList<AmountFeature> createFeatureArray(List<OCRCustomElements> elementList) {

        List<OCRCustomElements> elements = new ArrayList<>();
        doubleAmountList = new ArrayList<>();
        ArrayList<Double> density = new ArrayList<>();
        ArrayList<Double> densityZscore = new ArrayList<>();
        allAmountList = new ArrayList<>();
        ArrayList<Double> mostFrequent = new ArrayList<>();
        ArrayList<Double> isMaxValueOntheList = new ArrayList<>();
        ArrayList<Double> existanceProbability = new ArrayList<>();
        ArrayList<Double> isAmount = new ArrayList<>();
        ArrayList<String> arrTotalLines = new ArrayList<>();
        ArrayList<Double> containTotalLine = new ArrayList<>();
        ArrayList<Double> vatRateNumer = new ArrayList<>();
        ArrayList<Double> isNegative = new ArrayList<>();
        ArrayList<Double> distanceZscore = new ArrayList<>();
        ArrayList<Double> distanceNormalized = new ArrayList<>();
        ArrayList<AmountFeature> amountFeatures = new ArrayList<>();
        List<Double> totalDistance = new ArrayList<>();
        final List<Double> arrTotal = new ArrayList<>();
        // Common VAT rates. An amount equal to one of them gets the VAT-rate feature.
        Double[] allVatRatesStatic = new Double[]{2.1, 4d, 4.8, 5d,5.5,6d,7d,9d,9.5,10d,12d,13d,13.5,14d,15d,17d,18d,19d,20d,21d,22d,23d,24d,25d,27d};

        // This call also refills doubleAmountList and allAmountList and resets mMaxAmount.
        elements.addAll(getActualAmountListFromRegex(elementList));

        if (doubleAmountList != null) {
            for (Double amount : doubleAmountList) {
                try {
                    // 1 for a negative amount. parseDouble keeps a leading minus, so "-12.50"
                    // gives -12.5.
                    if (amount < 0d) {
                        isNegative.add(1d);
                    } else {
                        isNegative.add(0d);
                    }
                } catch (Exception e) {
                    isNegative.add(0d);
                    e.printStackTrace();
                }
            }
        }

        if (doubleAmountList != null) {
            for (Double amount : doubleAmountList) {
                try {
                    // isAmount is 0 for a value that parsed as 0, which is also what a failed
                    // parse stores.
                    if (amount == 0d) {
                        isAmount.add(0d);
                    } else {
                        isAmount.add(1d);
                    }
                } catch (Exception e) {
                    isAmount.add(0d);
                    e.printStackTrace();
                }
            }
        }

        double maxDensity = 0;
        for (final OCRCustomElements ocrCustomElements : elements) {
            double area = ocrCustomElements.getBoundingBox().height * ocrCustomElements.getBoundingBox().width;
            double length = ocrCustomElements.getText().length() ;
            // Ink density is box area per character: a 40 × 20 box around "12.50" gives 800 / 5 =
            // 160. Each value is then divided by the largest one.
            double densityOne = area / length;
            if (densityOne > maxDensity) {
                maxDensity = densityOne;
            }
        }

        for (final OCRCustomElements ocrCustomElements : elements) {
            double area = ocrCustomElements.getBoundingBox().height * ocrCustomElements.getBoundingBox().width;
            double length = ocrCustomElements.getText().length() ;
            double densityOne = (area / length) / maxDensity;
            density.add(densityOne);
        }

        double maxValue = 0;
        int frequencyMax = 0;
        // Most frequent amount: the first value to reach a higher count wins. For 5.00, 12.50,
        // 12.50 the answer is 12.50 with count 2, and a tie keeps the earlier value.
        for (int i = 0; i < allAmountList.size(); i++) {
            int frequency = 0;
            try{
                frequency = Collections.frequency(allAmountList, allAmountList.get(i));
            }catch (Exception e){
            }
            if (frequency > frequencyMax) {
                maxValue = allAmountList.get(i);
                frequencyMax = frequency;
            }
        }

        for (Double amount : allAmountList) {
            if (amount == maxValue) {
                mostFrequent.add(1d);
            } else {
                mostFrequent.add(0d);
            }

            // mMaxAmount is the largest value seen by getActualAmountListFromRegex.
            if(mMaxAmount == amount){
                isMaxValueOntheList.add(1d);
            }else{
                isMaxValueOntheList.add(0d);
            }
        }

        ArrayList<Double> area = new ArrayList<>();
        double total_area = 0.0d;
        for (OCRCustomElements block : elements) {
            double areaBlock = (block.getBoundingBox().width * block.getBoundingBox().height);
            double areaBlockZ = areaBlock / block.getText().length();
            area.add(round(areaBlockZ, 2));
            total_area += areaBlockZ;
            // Every candidate gets the same existence value, 1 divided by the number of
            // candidates; with 4 candidates each gets 0.25.
            existanceProbability.add(1d / doubleAmountList.size());
        }

        // Z-score of density, against the mean of the per-character areas and the population
        // standard deviation of their rounded values. A deviation of 0 gives 0 for every row.
        double mean = round(total_area / elements.size(), 2);
        double std = standardDeviation(area);

        for (Double densityDude : area) {
            if (std > 0) {
                densityZscore.add((densityDude - mean) / std);
            } else {
                densityZscore.add(0d);
            }
        }

        /*
        make array to look for total lines
         */
        String[] TOTAL_KEYWORDS = {"totaalbedrag", "totaal", "summe", "sumne", "sunme", "bedrag", "total", "amount", "due", "te betalen", "betrag", "totaal", "total"};

        // A line whose lower-cased text contains any of the 13 keywords counts as a total line.
        // The flag is reset after each match, so lines are judged one at a time.
        actualTotalLineList.clear();
        boolean found = false;
        for (OCRCustomLine lines : actualLineList) {

            for (int i = 0; i < 13; i++) {
                if(lines.getText().toLowerCase().contains(TOTAL_KEYWORDS[i].toLowerCase())){
                    found = true;
                }
            }
            if(found){
                arrTotalLines.add(lines.getText());
                actualTotalLineList.add(lines);
                found = false;
            }
        }

        // This feature is the same for every row: 1 if the receipt has any total line, else 0.
        for (Double amount : allAmountList) {
            containTotalLine.add(arrTotalLines.size() > 0 ? 1D : 0D);
        }

        /*
        array with part vat rates + amount
         */
        boolean foundVatRate = false;
        for (Double possibleAmount : allAmountList) {
            // Compares each amount against all 25 static rates; an amount of 21.00, for example,
            // gets 1.
            for (int i = 0; i < 25; i++) {
                if(possibleAmount.doubleValue() == allVatRatesStatic[i].doubleValue())
                    foundVatRate = true;
            }
            if (foundVatRate) {
                arrTotal.add(possibleAmount);
                vatRateNumer.add(1d);
                foundVatRate = false;
            } else {
                vatRateNumer.add(0d);
            }
        }

        double maxDistance = 0.0;
        double distanceSum = 0.0;
        for (OCRCustomElements block : elements) {
            // Distance to the nearest total line by vertical centre. With several lines it is the
            // minimum over all of them, with one line the difference of the integer centres, and
            // with none 0.
            if (actualTotalLineList.size() > 1) {
                float smallestDistance = 0;
                for (int i = 0; i < actualTotalLineList.size(); i++) {
                    float distance = 0;
                    if (i < actualTotalLineList.size() - 1) {
                        float distance1 = Math.abs(block.getBoundingBox().exactCenterY() - actualTotalLineList.get(i).getBoundingBox().exactCenterY());
                        float distance2 = Math.abs(block.getBoundingBox().exactCenterY() - actualTotalLineList.get(i + 1).getBoundingBox().exactCenterY());
                        distance = Math.min(distance1, distance2);
                    } else {
                        distance = Math.abs(block.getBoundingBox().exactCenterY() - actualTotalLineList.get(i).getBoundingBox().exactCenterY());
                    }
                    if (i == 0)
                        smallestDistance = distance;
                    else if (distance < smallestDistance)
                        smallestDistance = distance;
                }
                totalDistance.add((double) smallestDistance);
                distanceSum += smallestDistance;
            } else if (actualTotalLineList.size() == 1) {
                double distance = Math.abs(block.getBoundingBox().centerY() - actualTotalLineList.get(0).getBoundingBox().centerY());
                totalDistance.add(distance);
                distanceSum += distance;
            } else {
                totalDistance.add(0d);
                // Without total lines every distance is 0 and the sum stays 0.
                distanceSum = 0.0;
            }
        }

        mean = distanceSum / elements.size();
        std = standardDeviation(totalDistance);
        int i = 0;
        int k = 0;
        // Z-score of the distances, plus maxDistance for normalising. With a deviation of 0, every
        // row gets 0.
        for (Double amount : doubleAmountList) {
            if (totalDistance.get(k) > maxDistance) {
                maxDistance = totalDistance.get(k);
            }
            if(std > 0){
                distanceZscore.add((totalDistance.get(k) - mean)/std);
                k++;
            }else{
                distanceZscore.add(0d);
            }
        }

        //Making Normalized Distance
        i = 0;
        // Distance divided by the largest distance, so the farthest candidate gets 1. All values
        // are 0 when maxDistance is 0.
        for(Double amount : doubleAmountList) {
            if(maxDistance == 0){
                distanceNormalized.add(0d);
            }else{
                distanceNormalized.add(totalDistance.get(i)/maxDistance);
            }
            i++;
        }

        MainFeatures[] mainFeatures = {
                new MainFeatures(mostFrequent),
                new MainFeatures(isMaxValueOntheList),
                new MainFeatures(density),
                new MainFeatures(densityZscore),
                new MainFeatures(existanceProbability),
                new MainFeatures(isAmount),
                new MainFeatures(containTotalLine),
                new MainFeatures(distanceZscore),
                new MainFeatures(distanceNormalized),
                new MainFeatures(vatRateNumer),
                new MainFeatures(isNegative)};

        // Row i takes the i-th value of each of the 11 lists, in the order above, and keeps the
        // amount and box of element i.
        for (i = 0; i < elements.size(); i++) {
            double[] arr = new double[11];
            for (int i1 = 0; i1 < 11; i1++) {
                arr[i1] = (double) mainFeatures[i1].getFeatures().get(i);
            }
            AmountFeature af = new AmountFeature(allAmountList.get(i), arr, elements.get(i).getBoundingBox());
            amountFeatures.add(af);
        }

        return amountFeatures;
    }

    /**
     * Picks elements that read as a single amount and records their values. Each text loses
     * currency symbols, codes and every e or E. If it ends in a comma or dot, the next element is
     * appended, so "12," followed by "50" becomes "12,50". Commas become dots, and the whole text
     * must match numberryxAll, which allows a sign, asterisks and a currency prefix or suffix and
     * requires two decimals. "€12,50" becomes "12.50" and is stored as 12.5.
     */
    private ArrayList<OCRCustomElements> getActualAmountListFromRegex(List<OCRCustomElements> elementList) {
        mMaxAmount = 0;
        String numberryxAll = "^.?\\s?-?\\**[.-:]?(MX|ZAR|R|GBP|CHF|PLN|AED|SEK|kr)?[€$Sef]?(?:(?:\\d{1,3})(?:[.,][0-9]{3}){0,1}|(?:\\d{1})(?:[.,][0-9]{3}){0,2}|(?:\\d{1,12}))(?:[.,]\\d{2})[€$Sec]?(zł|EUR|kr|kronor)?[.-]?$";
        ArrayList<OCRCustomElements> amountElements = new ArrayList<>();
        int i = 0;
        for (OCRCustomElements element : elementList) {
            String result2 = element.getText().replace("USD", "").replace("US", "").replace("US$", "").replace("$", "").replace("€", "").replace("₹", "").replace("EUR", "").replace("EURO", "").replace("£", "").replace("e", "").replace("E", "");
            if (result2.lastIndexOf(",") == (result2.length() - 1) || result2.lastIndexOf(".") == (result2.length() - 1)) {
                try {
                    // The last element has no successor. The resulting exception is caught and the
                    // text is used as it is.
                    result2 += elementList.get(i + 1).getText().trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result2 = result2.replace(",", ".").trim();
            }
            result2 = result2.replace(",", ".");

            if (result2.matches(numberryxAll)) {
                double b = 0;
                try {
                    b = parseDouble(result2); // 2 decimal places

                    // mMaxAmount tracks the largest value parsed in this pass.
                    if (b > mMaxAmount)
                        mMaxAmount = parseDouble(result2);

                    amountElements.add(element);

                    try {
                        double total = round(parseDouble(result2), 2);
                        doubleAmountList.add(total);
                        allAmountList.add(total);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed parse stores 0, so the value lists stay aligned with
                        // amountElements.
                        doubleAmountList.add(0D);
                        allAmountList.add(0D);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    doubleAmountList.add(0D);
                    allAmountList.add(0D);
                }
            }
            i++;
        }
        return amountElements;
    }

    /**
     * Population standard deviation, dividing by the count, rounded to two decimals. Values 1, 2
     * and 3 give 0.82. An empty list gives NaN, which fails the callers' std > 0 checks.
     */
    private double standardDeviation(List<Double> lds) {
        double total = 0.0;
        for (Double d : lds) {
            total += d;
        }
        double mean = total / lds.size();
        double var = 0.0;
        for (Double d : lds)
            var += Math.pow(d - mean, 2);
        return round(Math.sqrt(var / lds.size()), 2);
    }

    /**
     * Returns the shared elementList; the argument is not read.
     */
    private List<OCRCustomElements> getElementListFromVisionText(OCRCustomText result) {
        return elementList;
    }

    /**
     * Reads an amount that has exactly two decimals: it removes every comma and dot, parses the
     * digits as cents and divides by 100. "1.234.56" gives 123456 / 100 = 1234.56. Text that still
     * is not a number gives 0.
     */
    double parseDouble(String str) {
        try {
            str = str.replaceAll(",","").replaceAll("\\.","").replace(",",".").replace("$","").replace("e","");
            return round (  Double.parseDouble(str)/100 , 2);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a percentage as written, with a comma accepted as decimal separator: "9,5" gives 9.5.
     * Unparsable text gives 0.
     */
    double parseDoublePercent(String str) {
        try {
            str = str.replace(",",".").replace("$","").replace("e","");
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }


    /**
     * Returns the groups of VAT rates used with a keyword; each group is one set of rates that
     * appear together. Any other key, including "all" and "", takes the default branch, which
     * collects the groups of the eight keys in allVatTypes into one table. Their 3, 5, 3, 8 and
     * four single groups add up to exactly the 23 slots.
     */
    public Double[][] getRates(String vatType) {
        Double[][] vatRates;

        switch (vatType) {
            case "btw":
                vatRates = new Double[][]{{6d, 12d, 21d}, {6d, 21d}, {9d, 21d}};
                break;
            case "mwst":
                vatRates = new Double[][]{{10d, 13d, 20d}, {6d, 12d, 21d}, {7d, 19d}, {2.5, 3.7, 7.7}, {5d, 16d}};
                break;
            case "tva":
                vatRates = new Double[][]{{2.1, 5.5, 10d, 20d}, {3d, 8d, 14d, 17d}, {5d, 9d, 19d}};
                break;
            case "vat":
                vatRates = new Double[][]{{5d, 20d}, {4.8, 9d, 13.5, 23d}, {5d, 7d, 18d}, {5d, 8d, 23d}, {6d, 21d}, {9d, 21d}, {6d, 12d, 21d}, {8.517}};
                break;
            case "mva":
                vatRates = new Double[][]{{8d, 15d, 25d}};
                break;
            case "ptu":
                vatRates = new Double[][]{{5d, 8d, 23d}};
                break;
            case "alv":
                vatRates = new Double[][]{{10d, 14d, 24d}};
                break;
            case "afa":
                vatRates = new Double[][]{{5d, 18d, 27d}};
                break;
            default:
                Double[][][] arr = new Double[8][][];
                int i = 0;
                Double[][] allVat = new Double[23][];
                int n = 0;
                // Each recursive call uses a listed key, so it never reaches the default branch
                // again.
                for (String vatTxt : allVatTypes) {
                    arr[i] = getRates(vatTxt);
                    for (int j = 0; j < arr[i].length; j++) {
                        allVat[n] = arr[i][j];
                        n++;
                    }
                    i++;
                }
                vatRates = allVat;
        }
        return vatRates;
    }

    /**
     * Test helper: returns the expected total of the current file from the total_price.json asset,
     * or 0 when anything is missing. The name is lower-cased and loses its extension and any
     * "cloud-" prefix. The first metadata key containing it is used, and the total_price of its
     * first region is parsed with ParseUtils.parseDoubleValue. It also resets originalVAT to an
     * empty array.
     */
    public double getAmountByFileName(String fileName) {
        originalVAT = new Double[]{};
        String json = null;
        String totalValue = "";
        fileName = fileName.toLowerCase();
        fileName = fileName.replace(".png","").replace(".jpg","").replace(".jpeg","").replace(".pdf","").replace("cloud-","");
        double total_price = 0;
        try {
            InputStream is = getAssets().open("total_price.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONArray vatArray = new JSONArray();
            JSONObject obj = new JSONObject(json);
            JSONObject objMetaData = obj.getJSONObject("metadata");
            Iterator<String> iterator = objMetaData.keys();
            String regionCount = "";

            List<String> keysValuesList = new ArrayList<String>();

            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                keysValuesList.add(key);
                // In JSON mode the fileName field, minus ".json" and the prefix, is used instead
                // of the argument.
                if(scanMode == TEST_MODE_READ_ASSET_JSON){
                    fileName = this.fileName.replace(".json","").replace("cloud-","");
                }
                if (key.contains(fileName)) {
                    regionCount = key;
                    break;
                }
            }

            try {
                JSONObject objX = objMetaData.getJSONObject(regionCount);
                vatArray = objX.getJSONArray("regions");
                String region1 = vatArray.getJSONObject(0).getJSONObject("region_attributes").getString("total_price");
                totalValue = region1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(totalValue != null && !totalValue.equals("")) {
                try {
                    total_price = ParseUtils.parseDoubleValue(totalValue);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return total_price;
    }

    /**
     * Loads stored OCR text for a test file. The name loses its extension, and <name>.json is read
     * from the testJSON folder or the results assets folder, then parsed with Gson into
     * OCRCustomText. If reading fails, json stays null and Gson returns null, which detectImage
     * checks for.
     */
    public OCRCustomText getElementsFromAsset(String fileName) {
        String json = null;
        fileName = fileName.toLowerCase();
        fileName = fileName.replace(".png","").replace(".pdf","").replace(".jpg","").replace(".jpeg","").replace(".json","");

        try {
            InputStream is = null;
            File sd = new File(Environment.getExternalStorageDirectory(), "testJSON");
            if(imageSource == IMAGES_ON_DEVICE && sd.exists() && sd.isDirectory()){
                File dir = new File(sd.getAbsolutePath()+ "/"+ fileName + ".json");
                is = new FileInputStream(dir);
            }else{
                is = getAssets().open("results/" + fileName + ".json");
            }

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Gson gson = new Gson();


        OCRCustomText result = gson.fromJson(json, new TypeToken<OCRCustomText>() {
        }.getType());

        return result;
    }

    /**
     * Test helper: fills originalVAT with the expected rates of the file from vat_prediction.json.
     * The first value of each entry is a fraction, so 0.21 becomes 21.0. It returns the raw array
     * as text, or null if the asset cannot be read.
     */
    public String getVatsByFileName(String fileName) {
        originalVAT = new Double[]{};
        String json = null;
        fileName = fileName.toLowerCase();

        fileName = fileName.replace(".png","").replace(".jpg","").replace(".jpeg","").replace("cloud-","");
        try {
            InputStream is = getAssets().open("vat_prediction.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONArray vatArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject objMetaData = obj.getJSONObject("metadata");

            vatArray = objMetaData.getJSONArray(fileName.replace(".json",""));

            if (vatArray.length() > 0) {
                originalVAT = new Double[vatArray.length()];
                for (int i = 0; i < vatArray.length(); i++) {
                    JSONArray vatItem = vatArray.optJSONArray(i);
                    originalVAT[i] = round(vatItem.optDouble(0) * 100, 2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return String.valueOf(vatArray);
    }

    /**
     * Keeps the matched rates that occur in the full rate table, once each. For each one it copies
     * the price at the same index of finalPriceList into finalPriceListToSend, so the two output
     * lists stay aligned. counter follows the position in finalVatDoubleArrayList, which
     * calculateVatCombinations builds index-aligned with finalPriceList.
     */
    private ArrayList<Double> getAllValidVats() {
        ArrayList<Double> finalList = new ArrayList<>();
        if (finalVatDoubleArrayList != null && finalVatDoubleArrayList.size() > 0) {
            printLog("getAllValidVats: " + finalVatDoubleArrayList);
            int counter = 0;
            /*
            Eliminate the wrong values (extra)
             */
            for (double val : finalVatDoubleArrayList) {
                for (Double[] vatRate : allVatRates) {
                    for (Double vatRate2 : vatRate) {
                        if (vatRate2 == val && !finalList.contains(val)) {
                            finalList.add(val);
                            try {
                                finalPriceListToSend.add(finalPriceList.get(counter));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                counter++;
            }
        }
        return finalList;
    }

    /**
     * Logs VAT pass and fail counts. The percentage is relative to the number of files in the
     * list: 30 passed out of 40 files gives 75.
     */
    void printFailedVatFileNames(){
        Log.d(TAG, "printFailedVatFileNames: \nFailed: "+failedVatCount+ "\nPassed: "+passedVatCount + "\nSize: "+mainListSize +"\nPassed Percent: "+(passedVatCount / (double)mainListSize)*100  );
    }

    /**
     * The same summary for amounts.
     */
    void printFailedAmountFileNames(){
        Log.d(TAG, "printFailedAmountFileNames: \nFailed: "+failedAmountCount+ "\nPassed: "+passedAmountCount + "\nSize: "+mainListSize +"\nPassed Percent: "+(passedAmountCount / (double)mainListSize)*100  );
    }

    /**
     * Elapsed time as text, end minus start.
     */
    private String getTimeDifference(Long start, Long end) {
        return "" + (end - start);
    }

    /**
     * Turns the model output into the final result. doInBackground picks the candidate row.
     * onPostExecute, on the UI thread, then runs VAT, language, currency and date prediction,
     * records test results and shows the sheet.
     */
    public class PredictAmountAsync extends AsyncTask<float[][], Void, Integer> {
        @Override
        protected Integer doInBackground(float[][]... finalOutputArr) {
            // Chooses the row whose second output column, multiplied by 100,000,000, is largest
            // and above 100, that is, above 0.000001. If no row exceeds that, index 0 is returned.
            // For outputs {0.9, 0.1} and {0.2, 0.8} the scaled scores are 10,000,000 and
            // 80,000,000, so row 1 wins.
            int index = 0;
            float[][] output = finalOutputArr[0];
            String finalJsonOutput = "";
            try {
                finalJsonOutput = (new Gson().toJson(output)).toString();
            } catch (Exception e) {
                // Only a failed serialisation is recorded; the JSON text itself is not used
                // further.
                outputFromTensorFlow.add(fileName);
            }
            float max = 100;

            for (int i = 0; i < output.length; i++) {
                if (output[i][1] * 100000000 > max) {
                    max = output[i][1] * 100000000;
                    index = i;
                }
            }
            return index;

        }

        @Override
        protected void onPostExecute(Integer finalIndex) {

            if (doubleAmountList != null && doubleAmountList.size() > 0) {

                // If the chosen candidate parsed as 0, it is replaced by the largest amount seen,
                // when there is one.
                if (doubleAmountList.get(finalIndex) == 0 && mMaxAmount > 0 ) {
                    doubleAmountList.set(finalIndex, mMaxAmount);
                }

                // The VAT search runs only for a positive amount. Prices and rates are collected
                // from the text and then matched in calculateVatCombinations.
                if(doubleAmountList.get(finalIndex) > 0) {
                    PredictedVat finalVat = findVatAbbrevation(firebaseVisionText);
                    finalPricesArrayList = findVatCombination(firebaseVisionText, finalVat, doubleAmountList.get(finalIndex));
                    finalVatDoubleArrayList = calculateVatCombinations(finalPricesArrayList, percentage, doubleAmountList.get(finalIndex));
                }
            } else {
                printLog("final Amount -> XX  -- max amount -> " + mMaxAmount);
            }

            // The filtered list is what the sheet shows; the unfiltered one goes into the VAT
            // extra.
            if (finalVatDoubleArrayList != null && finalVatDoubleArrayList.size() > 0) {
                foundVatDoubleArrayList =  getAllValidVats();
            }

            try {
                predictLanguageOfText(firebaseVisionText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                predictCurrency();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mDate = predictDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // mTotal is what processPhoto sends as AMOUNT.
            mTotal = doubleAmountList.get(finalIndex);

            OCRAccuracyResult result = new OCRAccuracyResult();
            result.imageName = fileName;
            result.vatArrayFromJson = new ArrayList<Double>(Arrays.asList(originalVAT));
            result.vatArrayFromApp = finalVatDoubleArrayList;
            result.ocrText = firebaseVisionText.getText();
            if(doubleAmountList != null)
                result.possibleAmountList = (new Gson().toJson(doubleAmountList)).toString();


            // The VAT comparison happens before getAmountByFileName, which clears originalVAT.
            if(Arrays.toString(finalVatDoubleArrayList.toArray()).equals(Arrays.toString(originalVAT))){
                passedVatCount++;
                result.isTestPassedForVAT = 1;
            }else{
                failedVatCount++;
                failedVatFileNames.add(fileName);
            }

            double amountFromJson = getAmountByFileName(fileName);

            result.totalPriceFromJson = amountFromJson;
            result.totalPriceFromApp = doubleAmountList.get(finalIndex);

            // An amount counts as passed only if the two doubles are exactly equal.
            if(amountFromJson == doubleAmountList.get(finalIndex)){
                passedAmountCount++;
                result.isTestPassedForPrice = 1;

                passedAmountFileNames.add(fileName);
            }else{
                result.isTestPassedForPrice = 0;
                failedAmountCount++;
                failedAmountFileNames.add(fileName);
            }
            ocrAccuracyResultArrayList.add(result);

            OcrResult ocrResult =
                    new OcrResult(doubleAmountList.get(finalIndex), mCurrency, foundVatDoubleArrayList, finalPriceList, detectedLanguageCode,  mDate);
            try {
                showOcrDialog(ocrResult, 0);
            } catch (Exception e) {
                Utils.showToastMsg(getApplicationContext(), getString(R.string.ocr_error));
            }
            super.onPostExecute(finalIndex);
        }
    }

    /**
     * Sets the static edit flag again whenever the activity is destroyed, including after
     * processPhoto.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExpenseDetailActivity.edit = true;
    }

    /**
     * Test helper: returns the expected currency of the file from currency_result.json. It first
     * requires an entry under the exact cleaned name and throws JSONException otherwise. It then
     * returns the first value of the first key containing the name, "" if none does, or null if
     * the asset cannot be read.
     */
    public String getCurrencyByFileName(String fileName) throws JSONException {
        String json = null;
        fileName = fileName.toLowerCase();
        fileName = fileName.replace(".png","").replace(".jpg","").replace(".jpeg","").replace("cloud-","");
        String currency = "";
        try {
            InputStream is = getAssets().open("currency_result.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONArray vatArray = new JSONArray();
        JSONObject obj = new JSONObject(json);
        JSONObject objMetaData = obj.getJSONObject("metadata");

        JSONArray jsonArray = objMetaData.getJSONArray(fileName.replace(".json",""));

        Iterator<String> iterator = objMetaData.keys();
        String regionCount = "";

        List<String> keysValuesList = new ArrayList<String>();

        if(scanMode == TEST_MODE_READ_ASSET_JSON){
            fileName = this.fileName.replace(".json","").replace("cloud-","");
        }
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            keysValuesList.add(key);
            if (key.contains(fileName)) {
                regionCount = key;
                break;
            }
        }

        try {
            JSONArray objX = objMetaData.getJSONArray(regionCount);
            currency = objX.get(0).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return currency;
    }

    /**
     * Test helper: returns the expected date text of the file from date_result.json, taken from
     * the first key containing the cleaned name. It returns "" when no key matches, or null if the
     * asset cannot be read.
     */
    public String getDateByFileName(String fileName) throws JSONException {
        String json = null;
        fileName = fileName.toLowerCase();
        fileName = fileName.replace(".png","").replace(".jpg","").replace(".jpeg","").replace("cloud-","");
        String currency = "";
        try {
            InputStream is = getAssets().open("date_result.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONObject obj = new JSONObject(json);
        JSONObject objMetaData = obj.getJSONObject("metadata");

        Iterator<String> iterator = objMetaData.keys();
        String regionCount = "";

        List<String> keysValuesList = new ArrayList<String>();

        if(scanMode == TEST_MODE_READ_ASSET_JSON){
            fileName = this.fileName.replace(".json","").replace("cloud-","");
        }
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            keysValuesList.add(key);
            if (key.contains(fileName)) {
                regionCount = key;
                break;
            }
        }

        try {
            currency = objMetaData.getString(regionCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return currency;
    }

    /**
     * Prices that confirmed each rate found by calculateVatCombinations, index-aligned with its
     * result. It is null until the first calculation or a retake.
     */
    ArrayList<Double> finalPriceList;
    /**
     * Prices aligned with the output of getAllValidVats, sent as VAT_PRICE.
     */
    ArrayList<Double> finalPriceListToSend;
    /**
     * Rate groups for the VAT keyword of the current text, set in findVatCombination.
     */
    Double[][] vatRates;
    /**
     * Every rate group of all keywords, used to confirm rates found in the text.
     */
    Double[][] allVatRates;
    /**
     * Rates found in the text; these are the input rates of calculateVatCombinations.
     */
    private double[] percentage;
    /**
     * Largest amount from the latest getActualAmountListFromRegex pass, or 0 if there was none.
     */
    private double mMaxAmount;

    /**
     * Copies the on-device recognizer's Text into the app's OCR classes, keeping the block, line
     * and element nesting and each bounding box. As a side effect it replaces elementList and
     * actualLineList with every element and line in reading order. It returns null for null input
     * or on any error; after an error the lists may hold part of the result.
     */
    private OCRCustomText convertOnDeviceOCRTextToCustomText(Text result) {
        if(result == null){
            return null;
        }else{
            elementList = new ArrayList<>();
            actualLineList = new ArrayList<>();
            try {
                ArrayList<OCRCustomBlock> ocrCustomBlockArrayList = new ArrayList<OCRCustomBlock>();
                for (Text.TextBlock block : result.getTextBlocks()) {
                    ArrayList<OCRCustomLine> ocrCustomLineArrayList = new ArrayList<OCRCustomLine>();
                    for (Text.Line line : block.getLines()) {
                        ArrayList<OCRCustomElements> ocrCustomElementsArrayList = new ArrayList<OCRCustomElements>();
                        for (Text.Element ele : line.getElements()) {
                            OCRCustomElements customElements = new OCRCustomElements(ele.getText(), new OCRCustomTextRect(ele.getBoundingBox()));
                            ocrCustomElementsArrayList.add(customElements);
                            elementList.add(customElements);
                        }
                        OCRCustomLine ocrCustomLine = new OCRCustomLine(line.getText(), new OCRCustomTextRect(line.getBoundingBox()), ocrCustomElementsArrayList);
                        ocrCustomLineArrayList.add(ocrCustomLine);
                        actualLineList.add(ocrCustomLine);
                    }
                    OCRCustomBlock ocrCustomBlock = new OCRCustomBlock(ocrCustomLineArrayList, block.getText(), new OCRCustomTextRect(block.getBoundingBox()));
                    ocrCustomBlockArrayList.add(ocrCustomBlock);
                }

                OCRCustomText customText = new OCRCustomText(result.getText(), ocrCustomBlockArrayList);
                return customText;
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * The same conversion for the cloud recognizer's FirebaseVisionText, with the same side
     * effects on elementList and actualLineList.
     */
    private OCRCustomText convertCloudOCRTextToCustomText(FirebaseVisionText result) {
        if(result == null){
            return null;
        }else{
            elementList = new ArrayList<>();
            actualLineList = new ArrayList<>();
            try {
                ArrayList<OCRCustomBlock> ocrCustomBlockArrayList = new ArrayList<OCRCustomBlock>();
                for (FirebaseVisionText.TextBlock block : result.getTextBlocks()) {
                    ArrayList<OCRCustomLine> ocrCustomLineArrayList = new ArrayList<OCRCustomLine>();
                    for (FirebaseVisionText.Line line : block.getLines()) {
                        ArrayList<OCRCustomElements> ocrCustomElementsArrayList = new ArrayList<OCRCustomElements>();
                        for (FirebaseVisionText.Element ele : line.getElements()) {
                            OCRCustomElements customElements = new OCRCustomElements(ele.getText(), new OCRCustomTextRect(ele.getBoundingBox()));
                            ocrCustomElementsArrayList.add(customElements);
                            elementList.add(customElements);
                        }
                        OCRCustomLine ocrCustomLine = new OCRCustomLine(line.getText(), new OCRCustomTextRect(line.getBoundingBox()), ocrCustomElementsArrayList);
                        ocrCustomLineArrayList.add(ocrCustomLine);
                        actualLineList.add(ocrCustomLine);
                    }
                    OCRCustomBlock ocrCustomBlock = new OCRCustomBlock(ocrCustomLineArrayList, block.getText(), new OCRCustomTextRect(block.getBoundingBox()));
                    ocrCustomBlockArrayList.add(ocrCustomBlock);
                }

                OCRCustomText customText = new OCRCustomText(result.getText(), ocrCustomBlockArrayList);
                return customText;
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Writes all accumulated accuracy records as one JSON file named Detail_Logs_ followed by the
     * UTC time in yyyy-MM-dd HH:mm:ss form.
     */
    void printOCRAccuracyResult(){
        if(ocrAccuracyResultArrayList != null && ocrAccuracyResultArrayList.size() > 0) {
            try {
                final String json = (new Gson()).toJson(ocrAccuracyResultArrayList);
                String dateFormat = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = new Date();
                    dateFormat = sdf.format(date);
                }catch (Exception e){
                    e.printStackTrace();
                }

                generateNoteOnSD(this, "Detail_Logs_"+dateFormat, json);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Values handed to the bottom sheet: amount, currency code, matched VAT rates with their
     * prices, language code, and date in epoch milliseconds or null. The constructor stores the
     * lists as given, without copying, so later changes to those lists show through.
     */
    public class OcrResult {
        double amount = 0D;
        String currency = "eur";
        ArrayList<Double> vatList = new ArrayList<>();
        ArrayList<Double> vatPriceList = new ArrayList<>();
        String languageCode = "en";
        Long date;

        public OcrResult(double amount, String currency, ArrayList<Double> vatList, ArrayList<Double> vatPriceList, String languageCode, Long date) {
            this.amount = amount;
            this.currency = currency;
            this.vatList = vatList;
            this.vatPriceList = vatPriceList;
            this.languageCode = languageCode;
            this.date = date;
        }

        public ArrayList<Double> getVatPriceList() {
            return vatPriceList;
        }

        public void setVatPriceList(ArrayList<Double> vatPriceList) {
            this.vatPriceList = vatPriceList;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public ArrayList<Double> getVatList() {
            return vatList;
        }

        public void setVatList(ArrayList<Double> vatList) {
            this.vatList = vatList;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }
    }

    /**
     * Rebuilds elementList and actualLineList from stored OCR text in block, line, element order,
     * reusing the stored objects. A null input leaves the previous lists untouched.
     */
    private void generateAllElementAndLineList(OCRCustomText detectedText) {
        if(detectedText == null){
        }else{
            elementList = new ArrayList<>();
            actualLineList = new ArrayList<>();
            try {
                for (OCRCustomBlock block : detectedText.getBlockArrayList()) {
                    for (OCRCustomLine line : block.getOcrCustomLineArrayList()) {
                        for (OCRCustomElements ele : line.getOcrCustomElementsArrayList()) {
                            OCRCustomElements customElements = ele;
                            elementList.add(customElements);
                        }
                        actualLineList.add(line);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes sBody to a file named sFileName in a Notes folder on external storage, creating the
     * folder if needed and replacing any existing file. Errors are only printed.
     */
    public void generateNoteOnSD(Context context, String sFileName, String sBody) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises the recognizer's Text into an app-private file with Java object serialisation.
     */
    public void saveToFile(Context mContext, String fileName, Text visionText) {
        try {
            FileOutputStream fileOut =  mContext.openFileOutput(fileName,MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fileOut);
            os.writeObject(visionText);
            os.close();
            fileOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the failed amount file names as JSON, in a file named failed_names plus the list
     * size, for example failed_names_40.
     */
    void printFailedFileNames(){
        if(failedAmountFileNames != null && failedAmountFileNames.size() > 0) {
            try {
                final String json = (new Gson()).toJson(failedAmountFileNames);
                String dateFormat = "failed_names";
                if(mainList != null && mainList.length > 0){
                    dateFormat += "_"+mainList.length;
                }

                generateNoteOnSD(this, dateFormat, json);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the passed names the same way, for example passed_names_40.
     */
    void printPassedFileNames(){
        if(passedAmountFileNames != null && passedAmountFileNames.size() > 0) {
            try {
                final String json = (new Gson()).toJson(passedAmountFileNames);
                String dateFormat = "passed_names";
                if(mainList != null && mainList.length > 0){
                    dateFormat += "_"+mainList.length;
                }

                generateNoteOnSD(this, dateFormat, json);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The file name is tenserFlowOutput followed directly by the list size, with no underscore.
     */
    void printTenserFlowOutput(){
        if(outputFromTensorFlow != null && outputFromTensorFlow.size() > 0) {
            try {
                final String json = (new Gson()).toJson(outputFromTensorFlow);
                String dateFormat = "tenserFlowOutput";
                if(mainList != null && mainList.length > 0){
                    dateFormat += ""+mainList.length;
                }

                generateNoteOnSD(this, dateFormat, json);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Debug logging, active only when enableLog is set.
     */
    private void printLog(String log) {
        if(enableLog)
            Log.d(TAG, log);
    }

    /**
     * The persistable variant is overridden with an empty body, so it neither calls super nor adds
     * anything to the bundles.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Pairs a language code with its confidence so that predictLanguageOfText can sort the
     * candidates.
     */
    public class LanguageConfidenceNew {

        Float confidence;
        String languageCode;
        LanguageConfidenceNew(String code, Float score) {
            this.languageCode = code;
            this.confidence = score;
        }

        String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        Float getConfidence() {
            return confidence;
        }

        public void setConfidence(Float confidence) {
            this.confidence = confidence;
        }
    }
}
