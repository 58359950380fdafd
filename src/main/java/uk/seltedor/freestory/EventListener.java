/*
 * Keeps one process-wide store of named game events and purchase events, so code can raise them in
 * one place and query them later. Named events are appended to a list and stamped with the current
 * time, and the getters read the first match. Purchases live in a map keyed by sku. Update should
 * run regularly: it drops any event or purchase whose spawn time is more than EVENT_LIFETIME
 * milliseconds old, and handlers remove events themselves with ConsumeEvent or
 * ConsumePurchaseEvent.
 */
package uk.seltedor.freestory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class EventListener {

    /**
     * Milliseconds an unconsumed event survives; an event with spawn time 1000 is removed by
     * Update once the clock passes 61000.
     */
    public final static long EVENT_LIFETIME = 60000;

    /**
     * Created on the first GetInstance call; the private constructor keeps every caller on this
     * one store.
     */
    static EventListener instance;

    public static EventListener GetInstance()
    {
        if (instance == null) {
            instance = new EventListener();
        }
        return instance;
    }

    private EventListener()
    {
    }
    /**
     * Several events may share a name, and lookups and ConsumeEvent act on the first one in the
     * list.
     */
    private List<MonkeyEvent> triggeredEvents = new ArrayList<MonkeyEvent>();
    /**
     * One entry per sku, so raising a second purchase for the same sku replaces the first.
     */
    private HashMap<String, MonkeyPurchaseEvent> purchasedEvents = new HashMap<String, MonkeyPurchaseEvent>();

    private long getCurrentTime() { return System.currentTimeMillis(); }

    public void Update()
    {
        long currentTime = getCurrentTime();

        // Expired events are gathered first and removed after the loop, because removing from
        // triggeredEvents while iterating it would throw ConcurrentModificationException.
        List<MonkeyEvent> eventsToRemove = new ArrayList<MonkeyEvent>();

        for (MonkeyEvent event : triggeredEvents)
        {
            if (event.GetSpawnTime() + EVENT_LIFETIME < currentTime) {
                eventsToRemove.add(event);
            }
        }

        for (MonkeyEvent event : eventsToRemove)
        {
            // Removal is by name, so this deletes the first event in the list carrying that name.
            ConsumeEvent(event.GetName());
        }

        // Purchase keys are likewise collected before removal so the map's iterator is not
        // invalidated.
        List<String> purchasesToRemove = new ArrayList<String>();
        Iterator<Map.Entry<String, MonkeyPurchaseEvent>> iterator = purchasedEvents.entrySet().iterator();
        while (iterator.hasNext() ) {
            Map.Entry<String, MonkeyPurchaseEvent> pair = iterator.next();
            // Uses the spawn time the purchase event already carries, since TriggerPurchaseEvent
            // does not stamp one.
            if (pair.getValue().GetSpawnTime() + EVENT_LIFETIME < currentTime)
            {
                purchasesToRemove.add(pair.getKey());
            }
        }

        for (int i = 0; i < purchasesToRemove.size(); i++)
        {
            ConsumePurchaseEvent(purchasesToRemove.get(i));
        }
    }

    public void TriggerEvent(MonkeyEvent monkeyEvent)
    {
        triggeredEvents.add(monkeyEvent);
        // The spawn time is set here, overwriting any value the caller gave, so expiry counts from
        // when the event was raised.
        triggeredEvents.get(triggeredEvents.size() - 1).spawnTime = getCurrentTime();
    }

    public void TriggerEventWithName(String eventName)
    {
        triggeredEvents.add(new MonkeyEvent(eventName));
        triggeredEvents.get(triggeredEvents.size() - 1).spawnTime = getCurrentTime();
    }
    public void TriggerEventWithNameAndValue(String eventName, String val)
    {
        MonkeyEvent m_event = new MonkeyEvent(eventName);
        m_event.SetStringValue(val);
        triggeredEvents.add(m_event);
        triggeredEvents.get(triggeredEvents.size() - 1).spawnTime = getCurrentTime();
    }

    public void TriggerEventWithNameAndValue(String eventName, int val)
    {
        MonkeyEvent m_event = new MonkeyEvent(eventName);
        m_event.SetIntValue(val);
        triggeredEvents.add(m_event);
        triggeredEvents.get(triggeredEvents.size()-1).spawnTime = getCurrentTime();
    }

    public void TriggerEventWithNameAndValue(String eventName, float val)
    {
        MonkeyEvent m_event = new MonkeyEvent(eventName);
        m_event.SetFloatValue(val);
        triggeredEvents.add(m_event);
        triggeredEvents.get(triggeredEvents.size()-1).spawnTime = getCurrentTime();
    }

    public void TriggerEventWithNameAndValue(String eventName, boolean val)
    {
        MonkeyEvent m_event = new MonkeyEvent(eventName);
        m_event.SetBoolValue(val);
        triggeredEvents.add(m_event);
        triggeredEvents.get(triggeredEvents.size()-1).spawnTime = getCurrentTime();
    }

    public boolean WasEventTriggered(String eventName)
    {
        for (MonkeyEvent event : triggeredEvents)
        {
            // The == test lets a null name match an event whose name is null; otherwise names
            // compare with equals.
            if (event.GetName() == eventName || (eventName != null && eventName.equals(event.GetName()))) {
                return true;
            }
        }

        return false;
    }

    public int GetIntValue(String eventName)
    {
        // Stays 0 when no event has this name; otherwise it takes the value of the first match.
        int val = 0;

        for (MonkeyEvent event : triggeredEvents)
        {
            if (event.GetName() == eventName || (eventName != null && eventName.equals(event.GetName())))
            {
                val = event.GetIntValue();
                break;
            }
        }

        return val;
    }

    public boolean GetBoolValue(String eventName)
    {
        boolean val = false;

        for (MonkeyEvent event : triggeredEvents)
        {
            if (event.GetName() == eventName || (eventName != null && eventName.equals(event.GetName())))
            {
                val = event.GetBoolValue();
                break;
            }
        }

        return val;
    }

    public float GetFloatValue(String eventName)
    {
        float val = 0.0f;

        for (MonkeyEvent event : triggeredEvents)
        {
            if (event.GetName() == eventName || (eventName != null && eventName.equals(event.GetName())))
            {
                val = event.GetFloatValue();
                break;
            }
        }

        return val;
    }

    public String GetStringValue(String eventName)
    {
        // Returns an empty string, not null, when no event with this name exists.
        String val = "";

        for (MonkeyEvent event : triggeredEvents)
        {
            if (event.GetName() == eventName || (eventName != null && eventName.equals(event.GetName())))
            {
                val = event.GetStringValue();
                break;
            }
        }

        return val;
    }

    public void ConsumeEvent(String eventName)
    {
        // The loop leaves position equal to the list size when nothing matches, so an unknown name
        // is ignored.
        int position = 0;
        for (; position < triggeredEvents.size(); position++)
        {
            if (triggeredEvents.get(position).GetName() == eventName || (eventName != null && eventName.equals(triggeredEvents.get(position).GetName())))
            {
                break;
            }
        }

        if (position < triggeredEvents.size())
        {
            triggeredEvents.remove(position);
        }
    }
    public void TriggerPurchaseEvent(String sku,MonkeyPurchaseEvent purchaseEvent)
    {
        purchasedEvents.put(sku,purchaseEvent);
    }

    public boolean WasPurchaseEventTriggered(String sku)
    {
        boolean wasTriggered = false;

        Iterator<Map.Entry<String, MonkeyPurchaseEvent>> iterator = purchasedEvents.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MonkeyPurchaseEvent> pair = iterator.next();
            // Keys are compared with ==, so only the same String object as the stored sku matches,
            // and an equal string built elsewhere does not.
            if (pair.getKey() == sku)
            {
                wasTriggered = true;
                break;
            }
        }

        return wasTriggered;
    }

    public MonkeyPurchaseEvent GetPurchaseEvent(String sku)
    {
        // Stays null when no entry matches, using the same identity test on the key as
        // WasPurchaseEventTriggered.
        MonkeyPurchaseEvent purchase = null;
        Iterator<Map.Entry<String, MonkeyPurchaseEvent>> iterator = purchasedEvents.entrySet().iterator();
        while (iterator.hasNext() ) {
            Map.Entry<String, MonkeyPurchaseEvent> pair = iterator.next();
            if (pair.getKey() == sku)
            {
                purchase = pair.getValue();
                break;
            }
        }

        return purchase;
    }

    public void ConsumePurchaseEvent(String sku)
    {
        // HashMap.remove matches by equals, unlike the lookups above; an unknown sku does nothing.
        purchasedEvents.remove(sku);
    }
}
