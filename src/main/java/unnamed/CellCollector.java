/*
 * Collects nearby mobile cell towers from TelephonyManager as a JSONArray with one JSONObject per
 * distinct cell. The static collector field is set once, when the class loads, to one of two
 * strategies. One is the subclass that reads getAllCellInfo and maps GSM, LTE, WCDMA and CDMA
 * entries together with their signal strength. The other is the base class that reads the legacy
 * neighboring-cell list. Callers go through collector.getNeighboringCells(context); both versions
 * return null for a null context and an empty array when the permission check throws.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CellCollector {
    /**
     * Shared strategy picked in the static block below; it is declared as the base type so callers
     * need not know which variant runs.
     */
    public static final NeighboringCellCollector collector;

    @TargetApi(23)
    public static class AllCellInfoCollector extends NeighboringCellCollector {
        public AllCellInfoCollector() {
            super();
        }

        @Override
        public JSONArray getNeighboringCells(Context context) {
            if (context == null) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
            JSONArray jSONArray = new JSONArray();
            try {
                // A SecurityException from this call skips the loop and returns the empty array.
                // Failures on single entries are caught inside the loop instead, so one bad entry
                // drops only itself.
                List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                // Holds the identity objects already emitted. contains() relies on each identity's
                // equals, so when the same cell is reported twice only the first report is kept,
                // along with its signal strength.
                ArrayList arrayList = new ArrayList();
                if (allCellInfo != null) {
                    for (int i = 0; i < allCellInfo.size(); i++) {
                        try {
                            CellInfo cellInfo = allCellInfo.get(i);
                            // Entries of any other CellInfo subtype fall through every branch and
                            // are left out of the result.
                            if (cellInfo instanceof CellInfoGsm) {
                                CellSignalStrengthGsm signalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                                CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                                if (!arrayList.contains(cellIdentity)) {
                                    JSONObject jSONObject = new JSONObject();
                                    jSONObject.put("cellId", cellIdentity.getCid());
                                    jSONObject.put("lac", cellIdentity.getLac());
                                    // dbm comes from the signal-strength object of the same entry,
                                    // so each JSON object pairs one identity with its reading at
                                    // collection time.
                                    jSONObject.put("dbm", signalStrength.getDbm());
                                    jSONObject.put("mcc", cellIdentity.getMcc());
                                    jSONObject.put("mnc", cellIdentity.getMnc());
                                    jSONArray.put(jSONObject);
                                    arrayList.add(cellIdentity);
                                }
                            } else if (cellInfo instanceof CellInfoLte) {
                                CellSignalStrengthLte signalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                                CellIdentityLte cellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                                if (!arrayList.contains(cellIdentity)) {
                                    JSONObject jSONObject = new JSONObject();
                                    // LTE cells use ci and tac where GSM uses cid and lac; ci goes
                                    // under the same cellId key, but tac gets its own key instead
                                    // of lac.
                                    jSONObject.put("cellId", cellIdentity.getCi());
                                    jSONObject.put("tac", cellIdentity.getTac());
                                    jSONObject.put("dbm", signalStrength.getDbm());
                                    jSONObject.put("mcc", cellIdentity.getMcc());
                                    jSONObject.put("mnc", cellIdentity.getMnc());
                                    jSONArray.put(jSONObject);
                                    arrayList.add(cellIdentity);
                                }
                            } else if (cellInfo instanceof CellInfoWcdma) {
                                CellSignalStrengthWcdma signalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                                CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                                if (!arrayList.contains(cellIdentity)) {
                                    JSONObject jSONObject = new JSONObject();
                                    jSONObject.put("cellId", cellIdentity.getCid());
                                    jSONObject.put("lac", cellIdentity.getLac());
                                    jSONObject.put("dbm", signalStrength.getDbm());
                                    // WCDMA adds the primary scrambling code to the GSM-style
                                    // fields.
                                    jSONObject.put("psc", cellIdentity.getPsc());
                                    jSONObject.put("mcc", cellIdentity.getMcc());
                                    jSONObject.put("mnc", cellIdentity.getMnc());
                                    jSONArray.put(jSONObject);
                                    arrayList.add(cellIdentity);
                                }
                            } else if (cellInfo instanceof CellInfoCdma) {
                                CellSignalStrengthCdma signalStrength = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                                CellIdentityCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
                                if (!arrayList.contains(cellIdentity)) {
                                    JSONObject jSONObject = new JSONObject();
                                    // CDMA entries are keyed by network, system and base-station
                                    // ids and carry no mcc or mnc.
                                    jSONObject.put("nid", cellIdentity.getNetworkId());
                                    jSONObject.put("sid", cellIdentity.getSystemId());
                                    jSONObject.put("bid", cellIdentity.getBasestationId());
                                    jSONObject.put("dbm", signalStrength.getDbm());
                                    jSONArray.put(jSONObject);
                                    arrayList.add(cellIdentity);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // The array may hold fewer entries than the system reported, since duplicates,
            // unsupported types and failing entries are dropped.
            return jSONArray;
        }
    }

    /**
     * Base strategy for devices below API 23, reading the legacy neighboring-cell list; its
     * entries report rssi and network type instead of dbm and country or network codes.
     */
    public static class NeighboringCellCollector {
        public NeighboringCellCollector() {
        }

        public JSONArray getNeighboringCells(Context context) {
            if (context == null) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
            JSONArray jSONArray = new JSONArray();
            try {
                List<NeighboringCellInfo> neighboringCellInfo = telephonyManager.getNeighboringCellInfo();
                // Holds the cid:lac:psc strings already emitted, since duplicates here are judged
                // by that text key rather than by object equality.
                ArrayList arrayList = new ArrayList();
                // A null list yields an empty array rather than null, as a null getAllCellInfo
                // result does in the subclass.
                if (neighboringCellInfo != null) {
                    for (int i = 0; i < neighboringCellInfo.size(); i++) {
                        try {
                            NeighboringCellInfo cellInfo = neighboringCellInfo.get(i);
                            // Duplicates are detected by cid, lac and psc together. Example: cid 100
                            // with lac 1 and cid 100 with lac 2 produce two entries.
                            String cellKey = cellInfo.getCid() + ":" + cellInfo.getLac() + ":" + cellInfo.getPsc();
                            if (!arrayList.contains(cellKey)) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("cellId", cellInfo.getCid());
                                jSONObject.put("lac", cellInfo.getLac());
                                jSONObject.put("rssi", cellInfo.getRssi());
                                jSONObject.put("psc", cellInfo.getPsc());
                                jSONObject.put("networktype", cellInfo.getNetworkType());
                                arrayList.add(cellKey);
                                jSONArray.put(jSONObject);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return jSONArray;
        }
    }

    // API 23+ reads all cell info, older versions only the neighboring cells
    static {
        NeighboringCellCollector neighboringCellCollector;
        if (Build.VERSION.SDK_INT >= 23) {
            neighboringCellCollector = new AllCellInfoCollector();
        } else {
            neighboringCellCollector = new NeighboringCellCollector();
        }
        // Assigned only here, and the field is final, so the choice stays fixed for the life of
        // the process.
        collector = neighboringCellCollector;
    }
}
