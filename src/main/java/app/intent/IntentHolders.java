/*
 * Hands objects between components by parking them in a static map and putting only a random UUID
 * key into the Intent under one extra name; takeHolder removes the entry, so each holder can be
 * taken once.
 */
package app.intent;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

public abstract class IntentHolders
{

    public static final HashMap pendingHolders = new HashMap();
    public static final HashMap holderIndex = new HashMap();

    public IntentHolders()
    {
    }

    public static Holder takeHolder(Intent intent)
    {
    	if (intent == null) return null;
        Serializable mark = intent.getSerializableExtra("i_uuid_b_c");
        if (mark instanceof UUID)
        {
        	// Because the entry is removed, a second call with the same intent returns null.
        	return (Holder) pendingHolders.remove((UUID)mark);
        }
        else
        {
        	return null;
        }
    }

    public static void putHolder(Holder holder, Intent intent)
    {
    	if (holder != null)
    	{
	        UUID mark = UUID.randomUUID();
	        pendingHolders.put(mark, holder);
	        intent.putExtra("i_uuid_b_c", mark);
    	}
    }

}
