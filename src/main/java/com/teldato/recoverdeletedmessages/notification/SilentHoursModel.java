package com.teldato.recoverdeletedmessages.notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SilentHoursModel {
    public String time_from;

    public String time_to;

    public void setTime_from(String time_from) {
        this.time_from = time_from;
    }

    public void setTime_to(String time_to) {
        this.time_to = time_to;
    }

    public boolean isSilent(String comparisontime){
        return checktimings(comparisontime,time_from,time_to);
    }


    /**
     * All three times are parsed as 24-hour "HH:mm". If one fails to parse, the stack trace is
     * printed and the method returns false.
     * The window holds its start but not its end; a start not before the end wraps past midnight.
     */
    public final boolean checktimings(String time, String start, String end){
        // A new formatter is made on each call. SimpleDateFormat is not thread-safe, so a shared
        // instance would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date timeDate = sdf.parse(time);
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);

            if(startDate.before(endDate)) {
                return !timeDate.before(startDate) && timeDate.before(endDate);
            } else {
                return !timeDate.before(startDate) || timeDate.before(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
