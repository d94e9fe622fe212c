/*
 * Holds a HouseTypePop.Builder and fills its rbgHotel field from the hotel_type view. unbind
 * clears that field and the held target, so a second unbind throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HouseTypePop$Builder_ViewBinding<T extends HouseTypePop.Builder>
  implements Unbinder
{
  protected T target;
  
  public HouseTypePop$Builder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    
    // findRequiredViewAsType fails with a message naming rbgHotel if hotel_type is missing from
    // the source or is not a FlowRadioGroup.
    target.rbgHotel = ((FlowRadioGroup)finder.findRequiredViewAsType(source, R.id.hotel_type, "field 'rbgHotel'", FlowRadioGroup.class));
  }
  
  @Override
  public void unbind()
  {
    HouseTypePop.Builder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.rbgHotel = null;
    
    this.target = null;
  }
}
