/*
 * Writes a RingtoneBean into a Parcel and reads it back. readParcelable builds a new object, so
 * the assertion depends on RingtoneBean.equals comparing field values.
 */
package com.ralterix.android.humming.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingtoneBeanTest {
    @Test
    public void aParceledBeanComesBackWhole() {
        RingtoneBean bean = new RingtoneBean("7", "http://127.0.0.1/7.wav", "http://127.0.0.1/7.png", "纸飞机", "林川", "30", "12", "");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        // Rewinds the parcel, because reading from the write position would find no data.
        parcel.setDataPosition(0);
        assertEquals(bean, parcel.readParcelable(RingtoneBean.class.getClassLoader()));
    }
}
