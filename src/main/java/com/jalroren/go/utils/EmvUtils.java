package com.jalroren.go.utils;

import android.content.Context;

import com.nexgo.oaf.apiv3.emv.AidEntity;
import com.nexgo.oaf.apiv3.emv.CapkEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * EMV parameter tables for the NexGo EMV kernel. The AIDs of the accepted card schemes are listed
 * here. The scheme CA public keys are read from the asset emv_capk.txt, one key a line: RID, key
 * index (hex), exponent and modulus (hex), separated by blanks. getAidList/getCapkList return null
 * when the table cannot be built.
 */
public class EmvUtils {

    private static final String CAPK_ASSET = "emv_capk.txt";

    // mada, Visa, Mastercard, American Express
    private static final String[] AIDS = {"A0000002281010", "A0000000031010", "A0000000041010", "A00000002501"};

    private static Context context;

    public EmvUtils(Context context) {
        EmvUtils.context = context.getApplicationContext();
    }

    public static List<AidEntity> getAidList() {
        List<AidEntity> list = new ArrayList<>();
        for (String aid : AIDS) {
            AidEntity entity = new AidEntity();
            entity.setAid(aid);
            list.add(entity);
        }
        return list;
    }

    public static List<CapkEntity> getCapkList() {
        if (context == null) {
            return null;
        }
        List<CapkEntity> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CAPK_ASSET)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 4) {
                    continue;
                }
                CapkEntity entity = new CapkEntity();
                entity.setRid(fields[0]);
                entity.setCapkIdx(Integer.parseInt(fields[1], 16));
                entity.setExponent(fields[2]);
                entity.setModulus(fields[3]);
                list.add(entity);
            }
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        return list;
    }
}
