/*
 * Pools 65536-byte Buffer2 blocks (kind 1) or Item objects (kind 2) in a growable array that is
 * used as a stack. Here size counts stored entries, count tracks entries handed out minus entries
 * returned, and offset is a byte position. Lowering offset through setOffset or trim discards
 * pooled entries beyond what offset still needs. The same fields are reused by reset, fieldOffset
 * and indirect to read a table inside a ByteBuffer held in holder. The pool methods synchronize on
 * the instance; reset, fieldOffset and indirect do not.
 */
package buffer.pool;

import app.ads.render.Buffer2;
import app.ads.render.IntMath;
import app.ads.render.Item;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BufferPool
{
    // 1 and 2 select the array pools; any other kind uses the shared instance.
    public final int kind;
    public int offset;
    public int count;
    public int size;
    public Object items;
    public Object holder;

    public BufferPool(int kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 1:
                size = 0;
                // Starts with room for 100 entries, and putAll grows it. holder is a one-slot
                // array that put reuses.
                items = new Buffer2[100];
                holder = new Buffer2[1];
                break;
            case 2:
                size = 0;
                items = new Item[100];
                holder = new Item[1];
                break;
            default:
                // Created on first need, then shared by every pool of another kind.
                if (SharedState.instance == null)
                {
                    SharedState.instance = new SharedState();
                }
                items = SharedState.instance;
        }
    }

    public void trim()
    {
        switch (kind)
        {
            case 1:
            {
                synchronized (this)
                {
                    // setOffset trims only when the previous offset was above 0.
                    setOffset(0);
                }
                break;
            }
            default:
                synchronized (this)
                {
                    setOffset(0);
                }
        }
    }

    public void setOffset(int offset)
    {
        switch (kind)
        {
            case 1:
            {
                synchronized (this)
                {
                    int old = this.offset;
                    this.offset = offset;
                    // Only a decrease triggers trimming. Raising offset or setting the same value
                    // leaves pooled entries alone.
                    if (offset < old)
                    {
                        trimTo();
                    }
                }
                break;
            }
            default:
                synchronized (this)
                {
                    int old = this.offset;
                    this.offset = offset;
                    if (offset < old)
                    {
                        trimTo();
                    }
                }
        }
    }

    public void trimTo()
    {
        switch (kind)
        {
            case 1:
            {
                synchronized (this)
                {
                    // target is how many pooled entries to keep: the blocks needed to cover offset
                    // bytes, minus blocks already out. For example, offset 200000 needs
                    // ceil(200000/65536)=4 blocks. With count 1, target is 3, so with size 5,
                    // slots 3 and 4 are cleared and size becomes 3. Offset 0 gives target 0 and
                    // empties the pool.
                    int target = Math.max(0, IntMath.ceilDivide(offset, 65536) - count);
                    int available = size;
                    if (target < available)
                    {
                        Arrays.fill((Buffer2[]) items, target, available, null);
                        size = target;
                    }
                }
                break;
            }
            default:
                synchronized (this)
                {
                    int target = Math.max(0, IntMath.ceilDivide(offset, 65536) - count);
                    int available = size;
                    if (target < available)
                    {
                        Arrays.fill((Item[]) items, target, available, null);
                        size = target;
                    }
                }
        }
    }

    public int capacity()
    {
        switch (kind)
        {
            case 1:
            {
                synchronized (this)
                {
                    // count goes negative if putAll takes back blocks not from allocate. The product
                    // is an int, so it wraps once count exceeds 32767.
                    return count* 65536;
                }
            }
            default:
                synchronized (this)
                {
                    return count* 65536;
                }
        }
    }

    /**
     * Vtable offsets at or beyond size read as 0. Others read the short at vtableOffset + count.
     */
    public int fieldOffset(int vtableOffset)
    {
        // Here size holds the vtable length read by reset, not a pool count.
        if (vtableOffset < size)
            return ((ByteBuffer)holder).getShort(vtableOffset+ count);
        else
            return 0;
    }

    public void reset(int offset, ByteBuffer buffer)
    {
        int length=0;
        holder=buffer;
        if(holder!=null)
        {
            this.offset=offset;
            // The int stored at offset is subtracted from offset to find the vtable start, which
            // is kept in count. The first short there becomes size. For example, offset 40 with a
            // stored int of 12 gives count 28.
            count=this.offset-((ByteBuffer)holder).getInt(this.offset);
            length=((ByteBuffer)holder).getShort(count);
        }
        else
            this.offset=count=0;
        // With a null buffer, offset, count and size all become 0, so fieldOffset returns 0 for
        // every input.
        size=length;
    }

    public int indirect(int index)
    {
        index+=offset;
        // Reads the int at index+offset, treats it as a distance from that position, and returns
        // the int found there. For example, offset 8 and index 4 give position 12; if 20 is stored
        // there, the int at 32 is returned.
        return ((ByteBuffer)holder).getInt(index+((ByteBuffer)holder).getInt(index));
    }

    /**
     * Hands out the last stored block, or a new 65536-byte one when none is stored. count goes up
     * by one per block handed out; put and putAll take it back down.
     */
    synchronized public Buffer2 allocate()
    {
        count++;
        if(size>0)
        {
            // Last in, first out: the most recently returned block is handed out first. Its slot
            // is cleared so the array keeps no reference to a block in use.
            Buffer2 block=((Buffer2[])items)[--size];
            ((Buffer2[])items)[size]=null;
            return block;
        }
        return new Buffer2(new byte[65536]);
    }

    synchronized public void put(Buffer2 block)
    {
        ((Buffer2[])holder)[0]=block;
        // The shared one-slot array avoids an allocation per call.
        putAll(((Buffer2[])holder));
    }

    synchronized public void putAll(Buffer2 blocks[])
    {
        // Grows to double the length, or to exactly the needed length if that is larger. The >=
        // test also grows when the array would become exactly full. For example, length 100, size
        // 99, adding 1: 100 >= 100, so the array grows to 200.
        if(size+blocks.length>=((Buffer2[])items).length)
            items=Arrays.copyOf((Buffer2[])items, Math.max(((Buffer2[])items).length*2,size+blocks.length));
        for(Buffer2 block : blocks)
        {
            // Reading the data fails fast on a null block.
            byte[] data = block.data;
            ((Buffer2[])items)[size++]=block;
        }
        count-=blocks.length;
        // Wakes any threads waiting on this pool's monitor.
        notifyAll();
    }

    public synchronized void putAll(Item buffers[])
    {
        // Same growth rule as the Buffer2 overload. Entries are stored without the null check that
        // overload makes.
        if(size+buffers.length>=((Item[])items).length)
            items=Arrays.copyOf((Item[])items, Math.max(((Item[])items).length*2,size+buffers.length));
        for(Item block : buffers)
            ((Item[])items)[size++]=block;
        count-=buffers.length;
        notifyAll();
    }

}
